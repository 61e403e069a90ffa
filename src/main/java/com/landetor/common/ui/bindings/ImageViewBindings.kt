package com.landetor.common.ui.bindings

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/** Loads [url] into the view with Picasso, showing [placeholder] until (and unless) it loads. */
fun setImageUrl(view: ImageView, url: String?, placeholder: Int?, errorDrawable: Drawable?, width: Int?, callback: Callback?) {
    if (placeholder != null) view.setImageResource(placeholder)
    if (url.isNullOrEmpty()) return
    val request = Picasso.get().load(url)
    if (placeholder != null) request.placeholder(placeholder)
    if (errorDrawable != null) request.error(errorDrawable)
    if (width != null) request.resize(width, 0)
    request.into(view, callback)
}
