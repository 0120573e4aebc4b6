/*
 * Builds a cancelable dialog in the TransparentDialog style, centred horizontally, whose content
 * is a full-size RelativeLayout. Callers get it with getLayout and fill it with their own views.
 */
package it.talsarex.myfantacalcio;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import it.myfantacalcio.R;

public class TransparentLayoutDialog extends Dialog {

    private RelativeLayout layout = null;

    public TransparentLayoutDialog(Context context) {
        super(context, R.style.TransparentDialog);
        // The window attributes are read, changed and written back; the new gravity takes effect
        // only after setAttributes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(params);
        setTitle(null);
        setCancelable(true);
        // Passing null clears any listener, so cancelling runs no callback.
        setOnCancelListener(null);
        layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        addContentView(layout, layoutParams);
    }

    public RelativeLayout getLayout() {

        return layout;
    }

    @Override
    public void show() {

        super.show();
    }
}
