/*
 * Supplies the three onboarding pages to the pager by fixed position; the position constants are
 * shared with the navigation view, which maps each onboarding step to one of them.
 */
package com.brimelia.grossesse.android.screens.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brimelia.grossesse.android.screens.onboarding.adapter.baby.OnboardingBabyFragment
import com.brimelia.grossesse.android.screens.onboarding.adapter.credential.OnboardingCredentialFragment
import com.brimelia.grossesse.android.screens.onboarding.adapter.user.OnboardingUserFragment

class OnboardingAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        const val userPosition = 0
        const val babyPosition = 1
        const val credentialPosition = 2
    }

    override fun getItemCount(): Int = 3

    /**
     * Any position other than 0 or 1 yields the credentials fragment, so the count of 3 and these
     * constants must change together when a page is added.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        userPosition -> OnboardingUserFragment()
        babyPosition -> OnboardingBabyFragment()
        else -> OnboardingCredentialFragment()
    }

}
