/*
 * Holds one nullable value; hasValue reports whether it is non-null, and clear sets it back to
 * null, so holding null counts as empty.
 */
package com.tortetec.youyoujourney.presenter.base;

public class ValueHolder<T>
{
    T value;
    public void setValue(T value)
    {
        this.value = value;
    }
    public boolean hasValue()
    {
        return value!=null;
    }
    public void clear()
    {
        if(hasValue()) value = null;
    }
    public T getValue()
    {
        return value;
    }
}
