/*
 * Checks this package's Koin helpers against the global context: a loaded module's single
 * resolves, unloading removes it, and stopKoin clears the context.
 */
package koin.bridge

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

class KoinAppTest {
    /**
     * Runs after every test, so a failed assertion does not leave a started container for the next
     * test.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun modulesLoadAndUnloadInTheGlobalContainer() {
        val app = startKoin { }
        val names = module { single { "hearing aid" } }
        loadModule(names)
        assertEquals("hearing aid", app.koin.get<String>())
        unloadModule(names)
        assertNull(app.koin.getOrNull<String>())
        stopKoin()
        assertNull(GlobalContext.getOrNull())
    }
}
