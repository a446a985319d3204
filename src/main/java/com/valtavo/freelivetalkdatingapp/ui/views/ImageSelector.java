/*
 * Row of small indicator buttons paired with an external ImageView, one button per image path.
 * setImages rebuilds the row and shows the first image with Glide, or a placeholder when there are
 * no paths; shift moves the index one step and animateSelection redraws the indicators and loads
 * the image at that index.
 */
package com.valtavo.freelivetalkdatingapp.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.valtavo.freelivetalkdatingapp.R;

import java.util.ArrayList;

public class ImageSelector extends LinearLayout {
    /**
     * Position in both paths and buttons; it stays within 0 to buttons.size() - 1.
     */
    public int index = 0;
    public ArrayList<String> paths;
    public ArrayList<Button> buttons;
    public ImageView imageView;
    public Context context;

    public ImageSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setBackgroundResource(R.drawable.bg_image_selector);
        setPadding(8, 8, 8, 8);
        buttons = new ArrayList<>();

        // Starts with one deselected button, which setImages removes.
        addButton();
    }

    public void setImages(ImageView imageView, ArrayList<String> paths) {
        buttons.clear();
        index = 0;
        removeAllViews();

        this.imageView = imageView;
        this.paths = paths;

        RequestBuilder<Drawable> requestBuilder;

        // Null or empty paths leave no buttons, so a later shift never moves the index.
        if (paths == null || paths.size() == 0) {
            requestBuilder = Glide.with(context).load(R.drawable.ic_profile_photo_placeholder);
        } else {
            for (int i = 0; i < paths.size(); i += 1) {
                addButton();
            }

            // With three paths, three buttons are added, button 0 is marked selected and
            // paths.get(0) is loaded.
            buttons.get(index).setBackgroundResource(R.drawable.image_button_selected);
            requestBuilder = Glide.with(context).load(this.paths.get(index));
        }

        requestBuilder.centerCrop().into(imageView);
    }

    public final void addButton() {
        Button button = new Button(context);
        // LayoutParams sizes are in pixels, not dp.
        button.setLayoutParams(new LayoutParams(32, 32));
        button.setBackgroundResource(R.drawable.image_button_deselected);

        addView(button);
        buttons.add(button);
    }

    // direction 1 moves to the previous image, any other value to the next one
    public void shift(int direction) {
        if (direction == 1) {
            if (index <= 0) return;
            index -= 1;
            animateSelection();
        } else {
            // The upper bound comes from buttons, so before setImages the single default button
            // keeps index at 0.
            if (index >= buttons.size() - 1) return;
            index += 1;
            animateSelection();
        }
    }

    public final void animateSelection() {
        for (Button button: buttons) {
            button.setBackgroundResource(R.drawable.image_button_deselected);
        }

        // Index is read when the grow animation ends, so several quick shifts load only the latest
        // image.
        imageView.animate().scaleX(1.5f).scaleY(1.5f).setDuration(300).withEndAction(() -> {
            imageView.animate().scaleX(1).scaleY(1).setDuration(300).start();
            Glide.with(context).load(paths.get(index)).centerCrop().into(imageView);
            buttons.get(index).setBackgroundResource(R.drawable.image_button_selected);
        }).start();
    }
}
