// Stand-in for the Facebook SDK (not served with its dependencies): a link to share, with its quote
// and hashtag.
package com.facebook.share.model;

import android.content.Intent;
import android.net.Uri;

public class ShareLinkContent {
	private final Builder builder;

	private ShareLinkContent(Builder builder) {
		this.builder = builder;
	}

	// The share screen's request: the url, quote and tag as extras.
	public Intent toIntent(String action) {
		Intent intent = new Intent(action).putExtra("quote", builder.quote);
		intent.putExtra("url", builder.contentUrl == null ? null : builder.contentUrl.toString());
		return intent.putExtra("tag", builder.hashtag == null ? null : builder.hashtag.hashtag);
	}

	public static class Builder {
		private Uri contentUrl;
		private String quote;
		private ShareHashtag hashtag;

		public Builder setContentUrl(Uri contentUrl) {
			this.contentUrl = contentUrl;
			return this;
		}

		public Builder setQuote(String quote) {
			this.quote = quote;
			return this;
		}

		public Builder setShareHashtag(ShareHashtag hashtag) {
			this.hashtag = hashtag;
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(this);
		}
	}
}
