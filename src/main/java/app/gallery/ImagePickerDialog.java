package app.gallery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.galderia.safar.R;

public class ImagePickerDialog extends Dialog implements View.OnClickListener {
    protected ImagePickerDialog(Context context) {
        super(context);
        // Feature 1 removes the title. requestWindowFeature must come before setContentView.
        requestWindowFeature(1);
        if (getWindow() != null) {
            // Alpha 25 of 255 puts roughly 10 % black behind the dialog.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(25, 0, 0, 0)));
        }
        setContentView(R.layout.custom_dialog_image);
        // Full width and content height, pinned to the bottom by gravity 80.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(80);
        setCanceledOnTouchOutside(true);
        TextView textView = (TextView) findViewById(R.id.take_picture);
        TextView textView2 = (TextView) findViewById(R.id.select_picture);
        ((TextView) findViewById(R.id.lin_cancel)).setOnClickListener(this);
        textView.setOnClickListener(this);
        textView2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }
}
