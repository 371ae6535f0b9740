// Stand-in for Youth Banner's OnBannerClickListener: a page tap, with the page's 1-based position.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
