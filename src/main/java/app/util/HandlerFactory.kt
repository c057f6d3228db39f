package app.util

import com.belralin.chatgptassist.R

object HandlerFactory {
    // Explore card icons: the data names them by number from 500 on.
    private val exploreIcons = intArrayOf(
        R.drawable.ic_game_explore_dce_games, R.drawable.ic_game_gomoku_player,
        R.drawable.ic_game_play_trivia_ames, R.drawable.ic_game_text_adventure_game,
        R.drawable.ic_game_tic_tac_toe, R.drawable.ic_roleplay_act_as_position_interviewer,
        R.drawable.ic_roleplay_custom_role_attributes, R.drawable.ic_roleplay_it,
        R.drawable.ic_roleplay_legal_advisor, R.drawable.ic_roleplay_mathematician,
    )

    fun getIconRes(icon: Int): Int = exploreIcons.getOrElse(icon - 500) { R.drawable.logo }
}
