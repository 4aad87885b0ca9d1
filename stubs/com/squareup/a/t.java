package com.squareup.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for the image loader bundled in vivo's ad SDK, which is not to be had on its own. It
 * hands on to Picasso: a(Context) is Picasso.with, a(String) load, b() fit and a(ImageView) into.
 */
public class t {
    private final Picasso picasso;
    private RequestCreator request;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    public t a(String url) {
        request = picasso.load(url);
        return this;
    }

    public t b() {
        request.fit();
        return this;
    }

    public void a(ImageView imageView) {
        request.into(imageView);
    }
}
