/*
 * Click listener that starts an ACTION_VIEW intent for its stored URI string.
 */
package com.zalrevex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens its URI (http: or mailto:) with ACTION_VIEW on click.
 */
public class OnLinkListener implements View.OnClickListener {

	private final Context context;
	private final String url;

	public OnLinkListener(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		// startActivity throws ActivityNotFoundException when no installed app handles the URI.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
