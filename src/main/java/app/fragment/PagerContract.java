/*
 * Screen-side contract for a pager list: the calls that switch the screen between loading, retry,
 * error, empty and list states, or refresh pages.
 */
package app.fragment;

import android.view.View;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import java.util.List;

public interface PagerContract {

    interface PagerView{

        void showEmpty();

        void showPagerList(List<PagerInfo.PageItem> pagerList);

        void updatePage(int pos, int count);

        void initView(View contentView);

        void showLoading();

        void showRetry();

        void showError();

    }

}
