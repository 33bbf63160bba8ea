/*
 * Builds the dialog's view in onCreate, gives the close button and the TextView1 text the FONT_1
 * typeface from the activity's assets, and closes the dialog through cancel() when the close
 * button is clicked.
 */
package es.norvera.quimovil.modal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.QuimovilUtils;

/**
 * Dialog showing the modal_decay layout with a single close button.
 */
public class ModalDecay extends Dialog implements View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public Button cerrar;

    /**
     * The activity is kept because onCreate, which runs later, needs its assets to load the
     * typeface.
     */
    public ModalDecay(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android refuses window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.modal_decay);

        cerrar = (Button) findViewById(R.id.btn_cerrar);
        cerrar.setOnClickListener(this);
        
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), QuimovilUtils.FONT_1);
        ((Button)findViewById(R.id.btn_cerrar)).setTypeface(tf);
        ((TextView)findViewById(R.id.TextView1)).setTypeface(tf);

    }

    @Override
    public void onClick(View v) {
        // Any view other than the close button is ignored.
        switch (v.getId()) {
        case R.id.btn_cerrar:
            cancel();
            break;
        default:
            break;
        }
    }
}
