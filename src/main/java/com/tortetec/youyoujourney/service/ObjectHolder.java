package com.tortetec.youyoujourney.service;

/**
 * Message payload for LoadImageHandler. The handler reads msg, context, progress and service;
 * owner is never read there.
 */
class ObjectHolder<T> {

    String msg;

    T context;

    int progress;

    final ImageLoadService owner;

    ImageLoadService service;

    public ObjectHolder(ImageLoadService service, String msg, T context, int progress,
                        ImageLoadService s) {
        this.owner = service;
        this.msg = msg;
        this.context = context;
        this.progress = progress;
        this.service = s;

    }

}
