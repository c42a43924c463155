/*
 * Bottom-anchored dialog with no title bar that offers take-picture, select-picture and cancel
 * actions, all routing clicks to this dialog's onClick. It takes the full width and its content's
 * height, and a touch outside cancels it.
 */
package app.gallery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galderia.safar.R;

public class ImagePickerDialog extends Dialog implements View.OnClickListener {
    protected ImagePickerDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            // Alpha 25 of 255 gives a faint black tint behind the layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(25, 0, 0, 0)));
        }
        setContentView(R.layout.custom_dialog_image);
        // Full width and content height, pinned to the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // These lookups work only after setContentView above.
        TextView takePicture = findViewById(R.id.take_picture);
        TextView selectPicture = findViewById(R.id.select_picture);
        findViewById(R.id.lin_cancel).setOnClickListener(this);
        takePicture.setOnClickListener(this);
        selectPicture.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }
}
