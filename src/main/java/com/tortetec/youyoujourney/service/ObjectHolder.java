package com.tortetec.youyoujourney.service;

/**
 * Message payload for LoadImageHandler. The handler reads msg, t, progress and service; owner is
 * never read there.
 */
class ObjectHolder<T> {

    String msg;

    T t;

    int progress;

    final ImageLoadService owner;

    ImageLoadService service;

    public ObjectHolder(ImageLoadService service, String msg, T t, int progress,
                        ImageLoadService s) {
        this.owner = service;
        this.msg = msg;
        this.t = t;
        this.progress = progress;
        this.service = s;

    }

}
