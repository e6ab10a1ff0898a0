// Stand-in for the Facebook SDK (not served with its dependencies): a share's hashtag.
package com.facebook.share.model;

public class ShareHashtag {
	final String hashtag;

	private ShareHashtag(String hashtag) {
		this.hashtag = hashtag;
	}

	public static class Builder {
		private String hashtag;

		public Builder setHashtag(String hashtag) {
			this.hashtag = hashtag;
			return this;
		}

		public ShareHashtag build() {
			return new ShareHashtag(hashtag);
		}
	}
}
