/*
 * Consent gate shown before the main game screen. If an "agree" key is already stored in shared
 * preferences it forwards to MainActivity at once; otherwise it shows the privacy text with two
 * buttons. Agree stores the key and forwards; refuse closes the activity and exits the process.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.igame.mfsflymn.R;

import demo.common.SPUtils;

public class PrivacyActivity extends Activity {
    Activity activity;
    Button agree;
    Button refuse;
    TextView privacy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        activity = this;
        // Only the key's presence is checked, not its value. finish() does not stop onCreate, so
        // the views below are still bound and listeners set.
        if (SPUtils.contains(this, "agree")){
            Intent mainActivity = new Intent(activity,MainActivity.class);
            activity.startActivity(mainActivity);
            activity.finish();
        }

        agree = findViewById(R.id.agree);
        refuse = findViewById(R.id.refuse);
         privacy = findViewById(R.id.privacy);
         privacy.setText(R.string.Privacy);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the forward, so the next launch passes the check above and skips
                // this screen.
                SPUtils.put(activity, "agree", true);
                Intent mainActivity = new Intent(activity,MainActivity.class);
                activity.startActivity(mainActivity);
                activity.finish();

            }
        });

        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                // The exit follows finish() immediately, ending the whole process instead of
                // returning to any earlier screen.
                System.exit(0);
            }
        });


    }



}
