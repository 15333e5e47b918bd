/*
 * Fragment navigation helpers that swap fragments in one container, with optional animations.
 * openFragment and navigateSlide clear the back stack and then go through navigateWithStack, while
 * addFragment goes through commitFragment. Both paths end with executePendingTransactions, so the
 * new fragment is in place when the call returns.
 */
package app.ui.util

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.chat.ChatDetailFragment
import gb.cydatra.R

internal val fragmentContainerId = R.id.fragment_container

/**
 * The callback is enabled from the start and bound to this fragment's lifecycle. It handles back
 * presses only while the fragment is at least started, and it is dropped when the fragment is
 * destroyed.
 */
internal fun Fragment.addBackPressedCallback(onBackPressed: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
    )
}

internal fun FragmentManager.openFragment(fragment: Fragment) {
	// Pops every entry, and executing pending transactions makes the clear finish first, so
	// navigateWithStack then sees an empty stack.
	this.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
	this.executePendingTransactions()

	this.navigateWithStack(
			fragment,
			TransitionType.OPEN,
			null,
			fragmentContainerId
	)
}

internal fun FragmentManager.navigateWithStack(
	fragment: Fragment,
	navAnim: TransitionType = TransitionType.NONE,
	tagBuilder: ((FragmentTransaction) -> Unit)? = null,
	containerId: Int = fragmentContainerId
) {
	// With entries present, the top one is popped synchronously before the new fragment is pushed,
	// so the stack depth stays the same. With none, the fragment replaces the container without a
	// back stack entry, so back does not return to the old fragment.
	if (backStackEntryCount > 0) {
		popBackStackImmediate()
		beginTransaction().also { fragmentTransaction ->
			tagBuilder?.invoke(fragmentTransaction)
			@Suppress("DEPRECATION")
			when (navAnim) {
				// The four animations are, in order, enter, exit, pop enter and pop exit.
				TransitionType.SLIDE -> fragmentTransaction.setCustomAnimations(
					R.anim.slide_in_right,
					R.anim.slide_out_left,
					R.anim.slide_in_left,
					R.anim.slide_out_right
				)
				TransitionType.OPEN -> fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
				TransitionType.NONE -> Unit
			}
			fragmentTransaction
				.replace(containerId, fragment)
				.addToBackStack(fragment::class.java.canonicalName)
				.setReorderingAllowed(true)
				.commit()
		}
	} else {
		beginTransaction().also { fragmentTransaction ->
			tagBuilder?.invoke(fragmentTransaction)
			@Suppress("DEPRECATION")
			when (navAnim) {
				TransitionType.SLIDE -> fragmentTransaction.setCustomAnimations(
					R.anim.slide_in_right,
					R.anim.slide_out_left,
					R.anim.slide_in_left,
					R.anim.slide_out_right
				)
				TransitionType.OPEN -> fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
				TransitionType.NONE -> Unit
			}
			fragmentTransaction
				.replace(containerId, fragment)
				.setReorderingAllowed(true)
				.commit()
		}
	}

	this.executePendingTransactions()
}

internal fun FragmentManager.addFragment(
	fragment: Fragment,
	navAnim: TransitionType = TransitionType.NONE,
	containerId: Int = fragmentContainerId
) {
	// Unlike navigateWithStack, this always adds a back stack entry, so each call grows the stack
	// by one.
	commitFragment(fragment, navAnim, null, containerId)
}

internal fun FragmentManager.navigateSlide(fragment: ChatDetailFragment) {
	this.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

	this.navigateWithStack(
			fragment,
			TransitionType.SLIDE,
			null,
			fragmentContainerId
	)
}

internal fun FragmentManager.commitFragment(
	fragment: Fragment,
	navAnim: TransitionType,
	tagBuilder: ((FragmentTransaction) -> Unit)?,
	containerId: Int
) {
	beginTransaction().also { fragmentTransaction ->
		tagBuilder?.invoke(fragmentTransaction)
		@Suppress("DEPRECATION")
		when (navAnim) {
			TransitionType.SLIDE -> fragmentTransaction.setCustomAnimations(
				R.anim.slide_in_right,
				R.anim.slide_out_left,
				R.anim.slide_in_left,
				R.anim.slide_out_right
			)
			TransitionType.OPEN -> fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
			TransitionType.NONE -> Unit
		}
		fragmentTransaction
			.replace(containerId, fragment)
			.addToBackStack(fragment::class.java.canonicalName)
			.setReorderingAllowed(true)
			.commit()
	}

	this.executePendingTransactions()
}
