package app.di2

import md.g0_2
import md.j0_2
import md.k0_2
import md.o2_2
import md.x0_2

class CoroutineModule {
    fun provideMainDispatcher(): g0_2 {
        return x0_2.a()
    }

    fun provideIoDispatcher(): g0_2 {
        return x0_2.b()
    }

    /**
     * Same as provideDefaultScope, except the given dispatcher is combined into o2_2.b() first.
     */
    fun provideScope(dispatcherIo: g0_2): j0_2 {
        return k0_2.a(o2_2.b().d0(dispatcherIo))
    }

    fun provideDefaultScope(): j0_2 {
        return k0_2.a(o2_2.b())
    }
}
