/*
 * One click listener serves the back buttons of three screens, and the action code picks which
 * static back handler receives the host and the clicked view.
 */
package app.example.handlers;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belralin.chatgptassist.ui.example.EditActivity;
import com.belralin.chatgptassist.ui.setting.SettingActivity;
import com.belralin.chatgptassist.ui.setting.ShareEmailActivity;

public final class NavigationClickListener implements View.OnClickListener {
   public final int action;
   public final AppCompatActivity host;

   public NavigationClickListener(AppCompatActivity host, int action){
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      // Code 0 needs an EditActivity host, code 1 a SettingActivity, and any other code a
      // ShareEmailActivity; a host of the wrong type makes the cast throw ClassCastException when
      // the click happens.
      switch (this.action) {
         case 0:
            EditActivity.handleBackClick((EditActivity) host, view);
            break;
         case 1:
            SettingActivity.onBackClick((SettingActivity) this.host, view);
            break;
         default:
            ShareEmailActivity.onBackClicked((ShareEmailActivity) this.host, view);
            break;
      }
   }
}
