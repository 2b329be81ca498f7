/*
 * Adapts an RxJava error callback: ErrorMessage.handle turns the Throwable into a
 * ResponseErrorBean, which is passed to the subclass's call.
 */
package com.bradadex.httplib.http.UpdateAction;

import rx.functions.Action1;

public abstract class ErrorAction implements Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {
        call(ErrorMessage.handle(throwable));
    }

    protected abstract void call(ResponseErrorBean mResponseErrorBean);

}
