/*
 * Shows one DirectoryItem's contact details in a dialog titled with the item's name. newInstance
 * stores the item as a Serializable argument. onCreateView restores the item, builds an HTML
 * string of labelled fields and renders it through Html.fromHtml into the bound text view.
 */
package com.SyroTro.SACHelper.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.SyroTro.SACHelper.R;
import com.SyroTro.SACHelper.directory.DirectoryItem;

public class InformationDialogFragment extends DialogFragment {

    private static final String INFO = "info";

    @InjectView(R.id.textView) TextView mTextView;

    DirectoryItem mInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fragment_information, null);
        ButterKnife.inject(this, rootView);

        processArguments(getArguments());

        // mInfo must be restored first; processArguments above sets it.
        getDialog().setTitle(mInfo.name);
        mTextView.setText(Html.fromHtml(getDisplayInfo()));
        return rootView;
    }

    /**
     * The newline and tab characters count as whitespace to Html.fromHtml and collapse, so the
     * visible line breaks come only from the br tags. A null field other than hours is appended as
     * the text "null".
     */
    private String getDisplayInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append("<b>Location:</b>\n");
            sb.append("\t");
            sb.append(mInfo.location);
            sb.append("<br>");

        sb.append("<b>Hours:</b>\n");
            sb.append("\t");
            // Each asterisk in hours becomes a line break, so "Mon 9-5*Tue 9-5" shows as two
            // lines. A null hours value throws here.
            sb.append(mInfo.hours.replace("*", "<br>"));
            sb.append("<br>");

        sb.append("<b>Phone:</b>\n");
            sb.append("\t");
            sb.append(mInfo.phone);
            sb.append("<br>");

        sb.append("<b>Fax:</b>\n");
            sb.append("\t");
            sb.append(mInfo.fax);
            sb.append("<br>");

        sb.append("<b>Email:</b>\n");
            sb.append("\t");
            sb.append(mInfo.email);
            sb.append("<br>");

        sb.append("<b>Description:</b>\n");
            sb.append("\t");
            sb.append(mInfo.description);
            sb.append("<br>");

        return sb.toString();
    }

    private void processArguments(Bundle args) {
        // Casts the Serializable stored by newInstance; the item must be a DirectoryItem.
        mInfo = (DirectoryItem) args.getSerializable(INFO);
    }

    public static InformationDialogFragment newInstance(DirectoryItem item) {
        InformationDialogFragment fragment = new InformationDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable(INFO, item);
        fragment.setArguments(args);

        return fragment;
    }

}
