/*
 * Wraps the dialog_splash layout in a fullscreen dialog without a title bar. The constructor looks
 * up the root and text views once and sets the text to 0 percent, and each setter changes one of
 * those two views.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.igame.mfsflymn.R;

/**
 * Full-screen loading splash shown over the game screen: a percent text on a plain background,
 * both coloured by the script.
 */
public class SplashDialog extends Dialog {
    private View root;
    private TextView text;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.dialog_splash);
        root = findViewById(R.id.splash_root);
        text = findViewById(R.id.splash_text);
        setPercent(0);
    }

    public void dismissSplash() {
        dismiss();
    }

    public void setFontColor(int color) {
        text.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        // Formats the loading string with the whole percent, so 42 shows as "Loading 42%".
        text.setText(getContext().getString(R.string.loading, percent));
    }

    public void showTextInfo(boolean show) {
        // INVISIBLE rather than GONE keeps the text's space in the layout.
        text.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
