/*
 * Checks that the shared DelegatingFlagProvider instance reads through whichever delegate is
 * current, so assigning the static delegate changes its flags without a new instance.
 */
package app.flags

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class DelegatingFlagProviderTest {

    @After
    fun restoreDefault() {
        // The delegate is static and outlives a test, so it is reset to the default after each
        // one.
        DelegatingFlagProvider.delegate = DefaultFlagProvider()
    }

    @Test
    fun sharedInstanceFollowsTheCurrentDelegate() {
        val provider = DelegatingFlagProvider.instance
        assertEquals(false, provider.flag.value)
        // Two reads give two objects, so no flag is cached along the way.
        assertNotSame(provider.flag, provider.flag)
        DelegatingFlagProvider.delegate = FlagProvider { ConstantFlag(true) }
        assertEquals(true, provider.flag.value)
        DelegatingFlagProvider.delegate = FlagProvider { ConstantFlags.getFalseFlag() }
        assertEquals(false, provider.flag.value)
    }
}
