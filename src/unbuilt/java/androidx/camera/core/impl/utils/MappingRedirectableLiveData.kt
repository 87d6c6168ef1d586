package androidx.camera.core.impl.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import t.MapFunction

internal open class MappingRedirectableLiveData<I, O>(
  private val initialValue: O,
  private val mapFunction: MapFunction<I?, out O?>,
) : MediatorLiveData<O?>() {
  private var liveDataSource: LiveData<I?>? = null

  override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
    // Sources may only be attached through redirectTo, so only one source is ever registered at a
    // time.
    throw UnsupportedOperationException()
  }

  override fun getValue(): O? {
    // Before any redirect, reads return initialValue; afterwards each read maps the source's
    // current value instead of the last dispatched one.
    val liveDataSource = this.liveDataSource ?: return initialValue
    return mapFunction.apply(liveDataSource.value)
  }

  /** Redirects the source to the given [LiveData]. */
  fun redirectTo(liveDataSource: LiveData<I?>) {
    val old = this.liveDataSource
    // Set before the main-thread switch, so getValue follows the new source immediately.
    this.liveDataSource = liveDataSource
    Threads.runOnMain {
      if (old != null) {
        superRemoveSource(old)
      }

      superAddSource(liveDataSource) { value: I? -> setValue(mapFunction.apply(value)) }
    }
  }

  @Suppress("GoodTime")
  private fun superRemoveSource(source: LiveData<I?>) {
    // MediatorLiveData is a fullkitted utility class to collect values from multiple source and
    // relays the combined value to MediatorLiveData itself.
    // In this class, the MediatorLiveData functions as a host object to hold the state of
    // getValue() and receiving dispatched value from dynamically changed LiveData.

    @Suppress("RestrictTo") super.removeSource(source)
  }

  @Suppress("GoodTime")
  private fun <S : Any?> superAddSource(source: LiveData<S>, onChanged: Observer<in S>) {
    @Suppress("RestrictTo") super.addSource(source, onChanged)
  }
}
