/*
 * Checks spi.ServiceLoader against the app's registered providers. It finds the registered
 * providers of a service, and repeated loads return the very same instances in the same order. A
 * service with no provider yields null rather than throwing.
 */
package spi

import app.homemsg.HomeMsgHandler
import app.push.dispatch.MessageHandler
import com.peltelin.driver.order_serving.push.CommonDialogDmcMsgReceiver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Providers found from the app's META-INF/services registrations. */
@RunWith(RobolectricTestRunner::class)
class ServiceLoaderTest {

    @Test
    fun findsTheRegisteredProvidersOnceEach() {
        val handlers = ServiceLoader.load(MessageHandler::class.java).toList()
        assertTrue(handlers.any { it is CommonDialogDmcMsgReceiver })
        assertTrue(handlers.any { it is HomeMsgHandler })
        val again = ServiceLoader.load(MessageHandler::class.java).toList()
        // Identity (===) is compared, not equality, so each load must reuse the same provider
        // objects.
        assertTrue(handlers.size == again.size && handlers.indices.all { handlers[it] === again[it] })
        // get() must return the first provider of the loaded list.
        assertSame(handlers[0], ServiceLoader.load(MessageHandler::class.java).get())
    }

    @Test
    fun aServiceWithoutProvidersGivesNone() {
        assertNull(ServiceLoader.load(ApolloSpi::class.java).first())
        // With no ApolloSpi provider, ApolloSpiLoader must report itself disabled.
        assertFalse(ApolloSpiLoader.getInstance().isEnabled)
    }
}
