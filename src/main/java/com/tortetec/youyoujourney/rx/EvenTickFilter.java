/*
 * Maps an interval tick to true when it is even and false when it is odd.
 */
package com.tortetec.youyoujourney.rx;

import rx.functions.Func1;

final class EvenTickFilter implements Func1<Long, Boolean> {
    @Override
    public Boolean call(Long tick) {
        return (tick & 1) == 0;
    }
}
