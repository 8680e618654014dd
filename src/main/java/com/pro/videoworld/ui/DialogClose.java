/*
 * Builds an exit-confirmation dialog with two buttons: one only dismisses it, and the other asks
 * the hosting MainActivity to close the app, finishes that activity, then dismisses.
 */
package com.pro.videoworld.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pro.videoworld.MainActivity;
import com.pro.videoworld.R;

public class DialogClose  extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.dialog_close, container, false);
        Button dismiss = rootView.findViewById(R.id.dismiss);
        Button exit = rootView.findViewById(R.id.download);
        // Turning off both back-press and outside-touch cancelling leaves the two buttons as the
        // only way out.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The handler casts the host to MainActivity, so a tap throws ClassCastException when the
        // dialog is shown from another activity.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).closeApp();
                getActivity().finish();
                dismiss();
            }
        });
        return rootView;
    }
}
