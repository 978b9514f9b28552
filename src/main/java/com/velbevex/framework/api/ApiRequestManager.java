/*
 * Central queue for API calls: it starts each request on ExecutorManager, avoids sending a second
 * identical request, and folds mergeable requests together while one of their data class is in
 * flight. pendingRequests maps each in-flight request to the listeners that will receive its
 * response. ApiRequestTask removes that entry when the call ends and then calls
 * onMergeRequestFinished under this object's lock. For a Mergeable data class, at most one waiting
 * request is kept in mergeRequestByDataClass, with the listeners of all folded calls in
 * listenersByDataClass, and it is submitted when the in-flight one finishes.
 */
package com.velbevex.framework.api;

import android.os.Looper;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.velbevex.framework.AppEnvironment;
import com.velbevex.framework.executor.ExecutorManager;
import com.velbevex.framework.util.MainThread;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.bean.request.Mergeable;
import com.velbevex.pandaria.common.bean.request.ReplaceMergeRequestData;
import com.velbevex.pandaria.common.util.CollectionUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * API通信を実行するExecutorEngine.
 *
 */
public final class ApiRequestManager {

    /**
     * インスタンス.
     */
    public static final ApiRequestManager INSTANCE = new ApiRequestManager();

    /**
     * 待機中のリクエスト.
     */
    final Map<ApiRequest, Set<ApiListener>> pendingRequests = Maps.newHashMap();

    /**
     * マージリクエスト実行中のリスナー.
     */
    private final Map<Class<? extends Mergeable>, Set<ApiListener>> listenersByDataClass = Maps.newHashMap();

    /**
     * マージリクエスト実行中.
     */
    private final Map<Class<? extends Mergeable>, ApiRequest> mergeRequestByDataClass = Maps.newHashMap();

    /**
     * Singleton.
     */
    private ApiRequestManager() {}

    /**
     * submit
     * @param request 请求
     * @param listeners リスナーセット
     */
    private synchronized void submitWithListeners(final ApiRequest request, final Set<ApiListener> listeners) {
        // A null request is ignored, so the given listeners are never attached or notified.
        if (request == null) {
            return;
        }

        final ApiRequestData requestData = request.getApiRequestData();
        final Mergeable mergeableRequestData = requestData instanceof Mergeable ? (Mergeable) requestData : null;

        ApiRequest duplicatedRequest = null;
        // The scan uses isDuplicatedWith, so requests match by content rather than identity;
        // duplicatedRequest is left null when nothing matches.
        for (final Entry<ApiRequest, Set<ApiListener>> entry : this.pendingRequests.entrySet()) {
            duplicatedRequest = entry.getKey();
            if (duplicatedRequest.isDuplicatedWith(request)) {
                break;
            }
            duplicatedRequest = null;
        }

        //如果与前面请求一致的话，是不会发送本次请求的。但是合并请求不在此限。
        if (mergeableRequestData == null || !hasPendingOfDataClass(request)) {

            // Example: two identical non-mergeable calls in a row send one HTTP request; the
            // second only adds its listener to the first, and both listeners get the same
            // response.
            if (duplicatedRequest == null) {
                // attach
                attachListeners(request, listeners);
                // execute
                ExecutorManager.INSTANCE.execute(new ApiRequestTask(this, request));
            } else {
                attachListeners(duplicatedRequest, listeners);
            }
        } else {

            final Class<? extends Mergeable> dataClass = mergeableRequestData.getClass();

            // When a ReplaceMergeRequestData call exactly matches a request already in flight, the
            // else branch handles it; otherwise this call is folded into the single waiting
            // request for its class.
            if (duplicatedRequest == null || !(mergeableRequestData instanceof ReplaceMergeRequestData)) {
                Set<ApiListener> mergedListeners = this.listenersByDataClass.get(dataClass);
                if (mergedListeners == null) {
                    mergedListeners = new HashSet<ApiListener>();
                    this.listenersByDataClass.put(dataClass, mergedListeners);
                }
                if (!CollectionUtils.isEmpty(listeners)) {
                    mergedListeners.addAll(listeners);
                }

                // 后面的请求累加到前面的请求
                final ApiRequest mergeRequest = this.mergeRequestByDataClass.get(dataClass);
                // Example: A of class X is in flight, then B of X arrives and becomes the waiting
                // request, then C of X is merged into B's data; when A ends, B is sent once with
                // the listeners of both B and C.
                if (mergeRequest != null) {
                    final Mergeable mergedRequestData = (Mergeable) mergeRequest.getApiRequestData();
                    mergedRequestData.merge(requestData);
                    // B's data changed in place, so its cached JSON must be dropped before later
                    // duplicate checks or the send.
                    mergeRequest.notifyApiRequestDataChanged();
                } else {
                    this.mergeRequestByDataClass.put(dataClass, request);
                }
            } else {

                // Drops the waiting request and the listeners collected for it, then attaches only
                // this call's listeners to the matching in-flight request.
                this.listenersByDataClass.remove(dataClass);
                this.mergeRequestByDataClass.remove(dataClass);
                attachListeners(duplicatedRequest, listeners);
            }
        }
    }

    /**
     * 是否存在相同数据类的待机请求.
     * @param request 请求
     * @return true：存在
     */
    private boolean hasPendingOfDataClass(final ApiRequest request) {

        // Only reached for Mergeable data, so the data is non-null; classes are compared with ==,
        // so a subclass does not count as the same class.
        final Class<?> dataClass = request.getApiRequestData().getClass();

        for (final Entry<ApiRequest, Set<ApiListener>> entry : this.pendingRequests.entrySet()) {
            final ApiRequest pendingElement = entry.getKey();

            if (pendingElement.getApiRequestData().getClass() == dataClass) {
                return true;
            }
        }

        return false;
    }

    /**
     * マージリクエスト終了.
     * @param request 終了したリクエスト
     */
    final synchronized void onMergeRequestFinished(final ApiRequest request) {

        // Non-mergeable requests never have a waiting merge, so there is nothing to do.
        if (!(request.getApiRequestData() instanceof Mergeable)) {
            return;
        }

        final Mergeable mergeableRequestData = (Mergeable) request.getApiRequestData();
        final Class<? extends Mergeable> dataClass = mergeableRequestData.getClass();

        final ApiRequest nextMergeRequest = this.mergeRequestByDataClass.remove(dataClass);

        final Set<ApiListener> mergeListeners = this.listenersByDataClass.remove(dataClass);
        if (nextMergeRequest != null) {
            // The finished request has already left pendingRequests, so unless another request of
            // this class is still in flight, the resubmit starts the waiting request at once
            // instead of queueing it again.
            submitWithListeners(nextMergeRequest, mergeListeners);
        } else if (AppEnvironment.isEnabled()) {
            // With no waiting request there should be no collected listeners; this is only checked
            // when AppEnvironment is enabled.
            Preconditions.checkState(mergeListeners == null);
        }
    }

    /**
     * 保持.
     *
     * @param request 请求
     * @param listeners リスナーセット
     */
    private void attachListeners(final ApiRequest request, final Set<ApiListener> listeners) {
        // The entry is created even with no listeners, so the request still counts as pending for
        // duplicate and same-class checks until ApiRequestTask removes it.
        Set<ApiListener> attachedListenerSet = this.pendingRequests.get(request);

        if (attachedListenerSet == null) {
            attachedListenerSet = new HashSet<ApiListener>();
            this.pendingRequests.put(request, attachedListenerSet);
        }

        if (!CollectionUtils.isEmpty(listeners)) {
            // onAttached is called directly when already on the main thread; from any other thread
            // it is posted through MainThread instead.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                for (final ApiListener listener : listeners) {
                    listener.onAttached();
                }
            } else {
                MainThread.post(new RequestStartNotifier(this, listeners, request));
            }
            attachedListenerSet.addAll(listeners);
        }
    }

    /**
     * 请求を発行する.
     *
     * @param request 请求
     * @param listener リスナー
     */
    public synchronized void submit(final ApiRequest request, final ApiListener listener) {
        // A null listener still submits the request, just with no one to notify.
        Set<ApiListener> listenerSet = null;
        if (listener != null) {
            listenerSet = Sets.newHashSet(listener);
        }
        submitWithListeners(request, listenerSet);
    }
}
