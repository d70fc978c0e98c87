/*
 * Base fragment that defers its first data load until its view exists and it is visible to the
 * user, then refreshes on later visibility. onCreateView, onDestroyView and setUserVisibleHint
 * update the three flags. onViewCreated and setUserVisibleHint then call tryLoad, which chooses
 * between onLazyLoad and onLazyReload.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {
    public boolean viewCreated = false;
    public boolean visibleToUser = false;
    public boolean loaded = false;

    /**
     * Visibility gates everything. Once loaded is set it is never cleared here, so every later
     * visible call goes to onLazyReload whether or not a view currently exists.
     */
    public final void tryLoad(){
        if (!visibleToUser){
            return;
        }

        if(loaded){
            onLazyReload();

        } else if(viewCreated) {
            // The flag is set before the callback, so a tryLoad reached from inside onLazyLoad
            // takes the reload branch instead of loading a second time.
            loaded = true;
            onLazyLoad();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView(inflater, container);
        // The flag is set only after createContentView returns, so a first load can start from
        // onViewCreated but never before the content view is built.
        viewCreated = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryLoad();
    }

    @Override
    public void onDestroyView() {
        // Clearing this blocks a first load until a new view is created; it leaves loaded
        // untouched.
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;

        tryLoad();
    }

    /**
     * 创建内容视图
     */
    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * 懒加载，首次可见且视图已创建时调用
     */
    public abstract void onLazyLoad();

    /**
     * 懒刷新，已加载后再次可见时调用
     */
    public abstract void onLazyReload();
}
