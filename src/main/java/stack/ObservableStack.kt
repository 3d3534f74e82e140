/*
 * Keeps a Compose snapshot list as a stack that never shrinks below minSize, plus a record of the
 * last operation. Derived states recompute the item copy, top, size and canPop whenever the list
 * changes. push, pop, popWhile and replace each set that record, and reset sets it back to Idle.
 */
package stack

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import cafe.adriel.voyager.core.stack.StackEvent as StackState

open class ObservableStack(
  items: List<Any>,
  minSize: Int
) {

  /**
   * Copies the given items, so later changes to the caller's list do not affect the stack.
   */
  private val stack = items.toMutableStateList()

  private val state = mutableStateOf(StackState.Idle)

  private val items = derivedStateOf { stack.toList() }

  private val top = derivedStateOf {
    stack.lastOrNull()
  }

  private val size = derivedStateOf { stack.size }

  private val empty = derivedStateOf { stack.isEmpty() }

  private val canPopState = derivedStateOf {
    // With minSize 1, a stack of one item cannot be popped.
    stack.size > minSize
  }

  init {
    // Invalid sizes are rejected here, after the fields above have already been initialized.
    if (minSize < 0) throw IllegalArgumentException("Min size $minSize is less than zero")
    if (items.size < minSize) throw  IllegalArgumentException(
      "Stack size ${items.size} is less than the min size $minSize"
    )
  }

  fun canPop(): Boolean {
    return canPopState.value
  }

  fun getItems() = items.value

  fun getState() = state.value

  fun getTop() = top.value

  /**
   * Returns the underlying observable stack.
   */
  fun getStack(): SnapshotStateList<Any> {
    return stack
  }

  fun pop(): Boolean {
    return if (canPop()) {
      stack.removeLast()
      setState(StackState.Pop)
      true
    } else false
  }

  fun clear() {
    // The predicate never matches, so this pops down to minSize.
    popWhile { false }
  }

  /**
   * Stops once the top item matches, leaving it in place, or once the stack reaches minSize;
   * returns true only if it stopped on a match.
   */
  fun popWhile(predicate: (Any) -> Boolean): Boolean {
    var result = false
    val check = {
      val item = getTop()
      if (item == null) {
        false
      } else {
        result = predicate(item)
        !result
      }
    }
    while (canPop() && check()) {
      stack.removeLast()
    }
    // State becomes Pop even when nothing was removed.
    setState(StackState.Pop)
    return result
  }

  fun push(item: Any) {
    stack.add(item)
    setState(StackState.Push)
  }

  fun replace(item: Any) {
    if (stack.isEmpty()) {
      push(item)
    } else {
      // Swaps the top item, so the size stays the same.
      stack[stack.lastIndex] = item
    }
    // When the stack was empty, this overwrites the Push state set by push.
    setState(StackState.Replace)
  }

  fun reset() {
    setState(StackState.Idle)
  }

  protected fun setState(newState: StackState) {
    state.value = newState
  }
}
