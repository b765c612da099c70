// Stand-in for androidx LiveData: postValue calls the observers on the posting thread.
package androidx.lifecycle

import java.util.concurrent.CopyOnWriteArrayList

class MutableLiveData<T> {
    var value: T? = null
    private val observers = CopyOnWriteArrayList<(T?) -> Unit>()

    fun observeForever(observer: (T?) -> Unit) { observers += observer }

    fun postValue(value: T) {
        this.value = value
        observers.forEach { it(value) }
    }
}
