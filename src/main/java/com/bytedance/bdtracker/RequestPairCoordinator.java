/*
 * Joins a full request and a thumbnail request and reports them to an optional parent as one
 * Request. Most status queries follow the full request, but completion and resource state can be
 * satisfied by either request. Both fields must be set before begin, clear, recycle or any status
 * call, or a NullPointerException is thrown. Callbacks from the children are filtered. Only the
 * full request can fail upward, notify cleared or notify a status change. The thumbnail can set an
 * image only until the full request has one.
 */
package com.bytedance.bdtracker;

/**
 * A {@link RequestCoordinator} that coordinates a full {@link Request} and a thumbnail
 * {@link Request}.
 */
public class RequestPairCoordinator implements RequestCoordinator, Request {
    public final RequestCoordinator parent;
    public Request fullRequest;
    public Request thumbRequest;
    /**
     * begin sets this and clear resets it. begin checks it again after starting the thumbnail, so
     * if clear runs in between, the full request is not started.
     */
    public boolean isPending;

    public RequestPairCoordinator() {
        parent = null;
    }

    public RequestPairCoordinator(RequestCoordinator parent) {
        this.parent = parent;
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        if (!(other instanceof RequestPairCoordinator)) {
            return false;
        }
        RequestPairCoordinator that = (RequestPairCoordinator) other;

        // The pairs are equivalent when each slot is null on both sides or is equivalent. A null
        // slot here against a non-null slot there fails.
        return (fullRequest == null
                ? that.fullRequest == null : fullRequest.isEquivalentTo(that.fullRequest))
                && (thumbRequest == null ? that.thumbRequest == null : thumbRequest
                .isEquivalentTo(that.thumbRequest));
    }

    @Override
    public void begin() {
        isPending = true;
        // The thumbnail starts only if the full request is not complete and the thumbnail is not
        // already running. If the full request is already complete, the thumbnail is skipped.
        if (!fullRequest.isComplete() && !thumbRequest.isRunning()) {
            thumbRequest.begin();
        }
        if (isPending && !fullRequest.isRunning()) {
            fullRequest.begin();
        }
    }

    @Override
    public void clear() {
        isPending = false;
        thumbRequest.clear();
        fullRequest.clear();
    }

    @Override
    public void recycle() {
        fullRequest.recycle();
        thumbRequest.recycle();
    }

    @Override
    public boolean isRunning() {
        return fullRequest.isRunning();
    }

    @Override
    public boolean isCleared() {
        return fullRequest.isCleared();
    }

    @Override
    public boolean isFailed() {
        return fullRequest.isFailed();
    }

    @Override
    public boolean isComplete() {
        return fullRequest.isComplete() || thumbRequest.isComplete();
    }

    @Override
    public void onRequestFailed(Request request) {
        // Failures of the thumbnail are dropped, so the full request can still succeed.
        if (!request.equals(fullRequest)) {
            return;
        }
        if (parent != null) {
            parent.onRequestFailed(this);
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        // Example: while the full request has no resource set, the thumbnail may set its image.
        // Once the full request has a resource, only the full request passes.
        return parentCanSetImage() && (request.equals(fullRequest) || !fullRequest.isResourceSet());
    }

    private boolean parentCanSetImage() {
        return parent == null || parent.canSetImage(this);
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        return parentCanNotifyCleared() && request.equals(fullRequest);
    }

    private boolean parentCanNotifyCleared() {
        return parent == null || parent.canNotifyCleared(this);
    }

    @Override
    public void onRequestSuccess(Request request) {
        // A thumbnail success is not reported upward. A full success notifies the parent and then
        // clears the thumbnail if it is not complete.
        if (request.equals(thumbRequest)) {
            return;
        }
        if (parent != null) {
            parent.onRequestSuccess(this);
        }
        if (!thumbRequest.isComplete()) {
            thumbRequest.clear();
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        return parentIsAnyResourceSet() || isResourceSet();
    }

    private boolean parentIsAnyResourceSet() {
        return parent != null && parent.isAnyResourceSet();
    }

    @Override
    public boolean isResourceSet() {
        return fullRequest.isResourceSet() || thumbRequest.isResourceSet();
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        // Status changes are allowed only for the full request, and only while neither this pair
        // nor any parent has a resource set.
        return parentCanNotifyStatusChanged() && request.equals(fullRequest) && !isAnyResourceSet();
    }

    private boolean parentCanNotifyStatusChanged() {
        return parent == null || parent.canNotifyStatusChanged(this);
    }
}
