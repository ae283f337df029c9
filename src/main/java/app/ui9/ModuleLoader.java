/*
 * Sets up a module loader. It records the app's package name and signature, keeps the executor and
 * options, and starts two background tasks from the constructor. Last, it resolves the module's
 * installed version through MODULE_NAMES.
 */
package app.ui9;

import android.content.Context;

import app.async.PendingTask;
import app.common.BackgroundExecutor;
import app.common.SignatureUtils;
import app.common.TaskExecutor;
import app.core.FallbackLoader;
import app.modules.ModuleVersions;

import com.android.billingclient.api.e0_2;

import java.util.HashMap;

public final class ModuleLoader {
  public static final StaticMap MODULE_NAMES = new StaticMap(new Object[]{
      "optional-module-barcode", "com.google.android.gms.vision.barcode"
  });

  public final String packageName;
  public final String signature;
  public final TaskExecutor taskRunner;
  public final ModuleConfig config;
  public final PendingTask primaryTask;
  public final PendingTask fallbackTask;
  public final String moduleName;
  public final int moduleVersion;
  public static ModuleInfo sModuleConfig = null;

  public final HashMap cache = new HashMap();

  public ModuleLoader(
      Context context, TaskExecutor taskRunner, LoaderOptions config, String moduleName) {
    new HashMap();
    this.packageName = context.getPackageName();
    this.signature = SignatureUtils.getSignature(context);
    this.taskRunner = taskRunner;
    this.config = config;
    Environment.prepare();
    this.moduleName = moduleName;
    // The task receives this before moduleVersion is assigned at the end of the constructor.
    this.primaryTask = BackgroundExecutor.getInstance().schedule(new e0_2(7, this));
    this.fallbackTask = BackgroundExecutor.getInstance().schedule(
            new FallbackLoader(taskRunner, 2));

    // -1 marks a name that has no MODULE_NAMES entry; a known name is looked up through the string
    // it maps to.
    moduleVersion = MODULE_NAMES.containsKey(moduleName) ? ModuleVersions.getVersion(context, (String) MODULE_NAMES.get(moduleName), false) : -1;
  }
}
