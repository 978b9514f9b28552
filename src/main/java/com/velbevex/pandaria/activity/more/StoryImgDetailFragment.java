/*
 * Shows one local drawable as a pager page, with touch handling from PhotoViewAttacher.
 * newInstance stores the resource id in the arguments, and onCreate reads it back. onCreateView
 * inflates the layout and attaches the photo handler. onActivityCreated, which runs after both,
 * sets the image.
 */
package com.velbevex.pandaria.activity.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.view.photoview.PhotoViewAttacher;

public class StoryImgDetailFragment extends Fragment {

	/**
	 * The fragment framework recreates fragments through this no-argument constructor; the image
	 * id travels in the arguments instead.
	 */
	public StoryImgDetailFragment()	 {

	}

    private Integer imageResId;
    private PhotoViewAttacher photoViewAttacher;
    private ImageView imageView;
    private ProgressBar progressBar;

	/**
	 * The resource id is stored as an int under the key "url", so imageResId must not be null
	 * here.
	 */
	public static StoryImgDetailFragment newInstance(Integer imageResId) {
		final StoryImgDetailFragment f = new StoryImgDetailFragment();
		final Bundle args = new Bundle();
		args.putInt("url", imageResId);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState); 
		// The progress bar is shown and hidden within the same call, because setImageResource
		// loads a local resource before it returns.
		progressBar.setVisibility(View.VISIBLE);
        imageView.setImageResource(imageResId);
        progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Without arguments, imageResId is null.
        imageResId = getArguments() != null ? getArguments().getInt("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_pager_photo_view, container, false);
		imageView = (ImageView) v.findViewById(R.id.iv_photo);
		photoViewAttacher = new PhotoViewAttacher(imageView);
		photoViewAttacher.setOnPhotoTapListener(new StoryImgTapListener(this));
		progressBar = (ProgressBar) v.findViewById(R.id.pb_loading);
		return v;
	}
}
