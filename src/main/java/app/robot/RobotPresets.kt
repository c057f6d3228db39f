/*
 * Maps a robot type number to built-in preset data: a one-element QueryParams list, an icon, a
 * title, a system prompt and a greeting. Types -1 to 9 have fixed resources. Other types below 500
 * fall back to defaults. Types from 500 up are resolved through HandlerFactory for icons and
 * ExploreRepository for titles and greetings. Strings are read through AppContextHolder on each
 * call, not cached.
 */
package app.robot

import app.chat.messages.QueryParams
import app.coroutine2.AppContextHolder
import app.explore.ExploreRepository
import app.util.HandlerFactory
import strings.StringDecoder
import com.belralin.chatgptassist.R

/**
 * Preset definitions for built-in robots. Also contains mapping for chatting scenes to prompts.
 */
object RobotPresets {
    /**
     * Convert type into list of built-in robot definitions.
     */
    fun createDefaultRobots(position: Int, type: Int): List<QueryParams> =
        createRobots(level = position, type = type, name = StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Every type from -1 to 9 gives the same result: one QueryParams holding name, built by
     * wrapRobotsWithType with level and type passed through. Any other type, such as 10 or 500,
     * gives an empty list.
     */
    fun createRobots(level: Int, type: Int, name: String): List<QueryParams> = when (type) {
        -1 -> wrapRobotsWithType(arrayListOf(name), level, type)
        1 -> wrapRobotsWithType(arrayListOf(name), level, type)
        2 -> wrapRobotsWithType(arrayListOf(name), level, type)
        3 -> wrapRobotsWithType(arrayListOf(name), level, type)
        4 -> wrapRobotsWithType(arrayListOf(name), level, type)
        5 -> wrapRobotsWithType(arrayListOf(name), level, type)
        6 -> wrapRobotsWithType(arrayListOf(name), level, type)
        7 -> wrapRobotsWithType(arrayListOf(name), level, type)
        8 -> wrapRobotsWithType(arrayListOf(name), level, type)
        9 -> wrapRobotsWithType(arrayListOf(name), level, type)
        0 -> wrapRobotsWithType(arrayListOf(name), level, type)
        else -> emptyList()
    }

    /**
     * Builds one QueryParams per string, with the current time and the constants 5 and 2. Level
     * fills both of the last two positions, where wrapRobotsWithType passes level and then type.
     * An empty list gives an empty result.
     */
    fun wrapRobots(list: ArrayList<String>, level: Int): ArrayList<QueryParams> {
        val newList = ArrayList<QueryParams>()
        for (item in list) {
            newList.add(QueryParams(item, System.currentTimeMillis(), 5, 2, level, level))
        }
        return newList
    }

    /**
     * Differs from wrapRobots only in its last argument, the type. For [name], level 3 and type 2
     * the result is one QueryParams(name, now, 5, 2, 3, 2).
     */
    fun wrapRobotsWithType(list: ArrayList<String>, level: Int, type: Int): ArrayList<QueryParams> {
        val newList = ArrayList<QueryParams>()
        for (item in list) {
            newList.add(QueryParams(item, System.currentTimeMillis(), 5, 2, level, type))
        }
        return newList
    }

    fun getRobotIcon(type: Int): Int {
        return when (type) {
            -1 -> R.drawable.ic_robot_create_image
            1 -> R.drawable.ic_robot_ai_girlfriend
            2 -> R.drawable.ic_robot_doctor
            3 -> R.drawable.ic_robot_fitness_coach
            4 -> R.drawable.ic_robot_foodie
            5 -> R.drawable.ic_robot_counselor
            6 -> R.drawable.ic_robot_language_translator
            7 -> R.drawable.ic_robot_gir_cat
            8 -> R.drawable.ic_robot_ai_boyfriend
            9 -> R.drawable.ic_robot_master
            // Any type not matched here goes to the else branch. Types under 500, like 10 or -2,
            // get the logo, and 500 and up get their drawable id from HandlerFactory.getIconRes.
            0 -> R.drawable.logo
            else -> if (type < 500) R.drawable.logo else HandlerFactory.getIconRes(type)
        }
    }

    /**
     * From 500 up, the title comes from the ExploreRepository content found by
     * findContentByIcon(type). If nothing matches, or the type is under 500 and outside -1 to 9,
     * the default robot title is used.
     */
    fun getTitle(type: Int): String {
        return when (type) {
            -1 -> AppContextHolder.getString(R.string.Image_Generation)
            1 -> AppContextHolder.getString(R.string.robot_title_AI_girlfriend)
            2 -> AppContextHolder.getString(R.string.robot_title_Family_Doctor)
            3 -> AppContextHolder.getString(R.string.robot_title_Fitness_Coach)
            4 -> AppContextHolder.getString(R.string.robot_title_Foodie)
            5 -> AppContextHolder.getString(R.string.robot_title_Counselor)
            6 -> AppContextHolder.getString(R.string.robot_title_language_translator)
            7 -> AppContextHolder.getString(R.string.robot_title_cat)
            8 -> AppContextHolder.getString(R.string.robot_title_ai_boyfriend)
            9 -> AppContextHolder.getString(R.string.robot_title_master)
            0 -> AppContextHolder.getString(R.string.robot_title_def)
            else -> if (type < 500) AppContextHolder.getString(R.string.robot_title_def) else (ExploreRepository.findContentByIcon(type))?.title
                ?: AppContextHolder.getString(R.string.robot_title_def)
        }
    }

    /**
     * This getter has no 0 case and no lookup for 500 and up. So 0, 10, 500 and every other type
     * outside -1 to 9 get the default system prompt.
     */
    fun getPrompt(type: Int): String {
        return when (type) {
            -1 -> AppContextHolder.getString(R.string.prompt_create_image)
            1 -> AppContextHolder.getString(R.string.prompt_girlfriend)
            2 -> AppContextHolder.getString(R.string.prompt_doctor)
            3 -> AppContextHolder.getString(R.string.prompt_Fitness_coach)
            4 -> AppContextHolder.getString(R.string.prompt_foodie)
            5 -> AppContextHolder.getString(R.string.prompt_Counselor)
            6 -> AppContextHolder.getString(R.string.prompt_language_translator)
            7 -> AppContextHolder.getString(R.string.prompt_cat)
            8 -> AppContextHolder.getString(R.string.prompt_ai_boyfriend)
            9 -> AppContextHolder.getString(R.string.prompt_master)
            else -> AppContextHolder.getString(R.string.set_default_values_for_the_system)
        }
    }

    /**
     * Follows the same shape as getTitle. For 500 and up it uses the found content's defHelloMsg,
     * and falls back to the default welcome when no content matches.
     */
    fun getGreeting(type: Int): String {
        return when (type) {
            -1 -> AppContextHolder.getString(R.string.gretting_create_image)
            1 -> AppContextHolder.getString(R.string.greeting_girlfriend)
            2 -> AppContextHolder.getString(R.string.greeting_doctor)
            3 -> AppContextHolder.getString(R.string.greeting_fitness_coach)
            4 -> AppContextHolder.getString(R.string.greeting_foodie)
            5 -> AppContextHolder.getString(R.string.greeting_counselor)
            6 -> AppContextHolder.getString(R.string.greeting_language)
            7 -> AppContextHolder.getString(R.string.greeting_cat)
            8 -> AppContextHolder.getString(R.string.greeting_Al_Boyfriend)
            9 -> AppContextHolder.getString(R.string.greeting_Master)
            0 -> AppContextHolder.getString(R.string.greeting_def_welcome)
            else -> if (type < 500) AppContextHolder.getString(R.string.greeting_def_welcome) else {
                (ExploreRepository.findContentByIcon(type))?.defHelloMsg
                    ?: AppContextHolder.getString(R.string.greeting_def_welcome)
            }
        }
    }
}
