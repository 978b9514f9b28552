/*
 * Base fragment that requires an AbsFragmentActivity host and subscribes itself to that host's
 * broadcast fan-out while attached. It reuses a single inflated root view each time its view is
 * recreated. onCreate is final and checks that onInit overrides chain to super, and onViewReady
 * runs only for the first view created. Pause, resume and destroy are relayed to an optional
 * EventDispatcher.
 */
package com.velbevex.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 父Fragment<hr>
 * 
 */
public abstract class AbsFragment extends Fragment implements BroadcastListener {
    public AbsFragmentActivity activity;

    private int layoutResId;
    private ViewGroup rootView;
    private EventDispatcher eventHandler;
    private boolean viewCreated;
    private boolean superCalled;

    /**
     * @return Fragment是否已创建View
     */
    public final boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * 在onViewCreated中为Fragment初始化内容，只调用一次
     * 
     * @param view
     * @param savedInstanceState
     */
    protected abstract void onViewReady(View view, Bundle savedInstanceState);

    protected void onInit(Bundle savedInstanceState) {
        this.superCalled = true;
    }

    /**
     * @param layoutResId fragment的布局资源ID
     */
    protected final void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.superCalled = false;
        onInit(savedInstanceState);
        if (!this.superCalled) {
            throw new AndroidRuntimeException("super not called: onInit()");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host; the fragment is then added to the
        // host's listener list and removed again in onDetach.
        this.activity = (AbsFragmentActivity) activity;
        this.activity.addFragmentListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once and keeps the view; a layoutResId of 0 yields no view, so null is
        // returned.
        if (layoutResId > 0 && rootView == null) {
            rootView = (ViewGroup) inflater.inflate(layoutResId, container, false);
        }
        // A cached view still attached to an old container is detached first, since Android
        // refuses to add a view that already has a parent.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (eventHandler != null) {
            eventHandler.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (eventHandler != null) {
            eventHandler.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (eventHandler != null) {
            eventHandler.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        activity.removeFragmentListener(this);
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewCreated is never reset, so with the cached root view the setup runs once even when
        // onCreateView and onViewCreated are called again.
        if (!viewCreated) {
            onViewReady(view, savedInstanceState);
            viewCreated = true;
        }
    }

    /**
     * @param id 获得指定View
     */
    protected final View findViewById(int id) {
        // Searches the whole activity hierarchy, not only this fragment's root view.
        return this.activity.findViewById(id);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) { }
}
