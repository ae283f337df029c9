/*
 * Builds one of three objects from a configuration argument, with the choice fixed by the type
 * given at construction: 0 expects a q_2, 1 a be, and any other value an na_2. Each branch takes
 * the context and a no.j_2 from the shared no.g_2.c() instance and passes them, with the config's
 * a string, to the result's constructor.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;

import l5.a0_2;

import app.core.q_2;
import app.core.s_2;

import app.util.be;
import app.util.de_2;
import app.util.he_2;

import app.ui9.na_2;
import app.ui9.pa_2;
import app.ui9.qa_2;

public final class ServiceFactory extends a0_2 {
    public final int type;

    public ServiceFactory(int i) {
        super(4);
        this.type = i;
    }

    @Override
    public final Object a(Object context) {
        // The argument's runtime type must match the branch chosen by type, or the cast throws
        // ClassCastException.
        switch (type) {
            case 0: {
                q_2 reportConfig = (q_2) context;
                // Reading the static field forces s_2's class initialization before the instance
                // is built.
                Object unused = s_2.b;
                no.g_2 mlContext = no.g_2.c();
                Context appContext = no.g_2.c().b();
                ArrayList listeners = new ArrayList<>();
                // The qk.e_2 listener is created only when reportConfig.b is true.
                if (reportConfig.b) {
                    listeners.add(new qk.e_2(appContext, reportConfig));
                }
                Context localContext = mlContext.b();
                no.j_2 taskExecutor = (no.j_2) mlContext.a(no.j_2.class);
                String localVersion = reportConfig.a;
                return new s_2(localContext, taskExecutor, localVersion);
            }
            case 1: {
                be config = (be) context;
                Object unused = he_2.k;
                no.g_2 mlContext = no.g_2.c();
                Context appContext = no.g_2.c().b();
                de_2 listenerGroup = new de_2(appContext, config);
                Context remoteContext = mlContext.b();
                no.j_2 taskExecutor = (no.j_2) mlContext.a(no.j_2.class);
                String remoteVersion = config.a;
                return new he_2(remoteContext, taskExecutor, listenerGroup, remoteVersion);
            }
            // Any type other than 0 or 1, for example 2 or -1, ends up here.
            default: {
                na_2 moduleConfig = (na_2) context;
                Object unused = qa_2.j;
                no.g_2 mlContext = no.g_2.c();
                Context appContext = no.g_2.c().b();
                pa_2 options = new pa_2(appContext, moduleConfig);
                Context moduleContext = mlContext.b();
                no.j_2 moduleExecutor = (no.j_2) mlContext.a(no.j_2.class);
                String moduleVersion = moduleConfig.a;
                return new qa_2(moduleContext, moduleExecutor, options, moduleVersion);
            }
        }
    }
}
