/*
 * Shows a single remote image in a dialog whose title comes from the fragment arguments.
 * newInstance packs a URL and a title into a Bundle. onCreateView binds the image view, reads both
 * values back and starts loading the image into the view.
 */
package com.SyroTro.SACHelper.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.SyroTro.SACHelper.R;
import com.koushikdutta.ion.Ion;

public class ImageDialogFragment extends DialogFragment {

    private static final String URL = "url";
    private static final String TITLE = "title";

    @InjectView(R.id.imageView) ImageView mImageView;

    String mURL;
    String mTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent because the dialog window, not a container, hosts this view.
        View rootView = inflater.inflate(R.layout.dialog_fragment_image, null);
        ButterKnife.inject(this, rootView);

        // Arguments must already be set, as newInstance does; otherwise getArguments returns null
        // and this call throws.
        processArguments(getArguments());

        // Ion fetches the image asynchronously, so the view is returned before the picture
        // appears.
        Ion.with(mImageView)
                .load(mURL);

        getDialog().setTitle(mTitle);

        return rootView;
    }

    private void processArguments(Bundle args) {
        mURL = args.getString(URL);
        mTitle = args.getString(TITLE);
    }

    /**
     * The filename argument is stored under TITLE and becomes the dialog title.
     */
    public static ImageDialogFragment newInstance(String url, String filename) {
        ImageDialogFragment fragment = new ImageDialogFragment();

        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(TITLE, filename);
        fragment.setArguments(args);

        return fragment;
    }
}
