/*
 * LiveData whose setValue is public instead of protected, so holders can set values from outside
 * subclasses.
 */
package tech.lorveno;

import android.arch.lifecycle.LiveData;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
