/*
 * Holds row-scoped composable content blocks as properties of one object, so each block is built
 * once, when the object is first accessed, and the same instance is reused wherever it is read.
 * Some blocks render a fixed text label; the rest take whatever a widget helper function returns.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ChestDetectionWidgetKt` {
  /**
   * Evaluated during object initialization, so an exception from this helper call prevents the
   * whole object from initializing.
   */
  internal val `lambda-1`: @Composable() (RowScope.() -> Unit) = chestDetectionWidgetLambda1()

  internal val `lambda-2`: @Composable() (RowScope.() -> Unit) = @Composable {
      Text("\u4e0b\u4e00\u6b65")
    }

  internal val `lambda-3`: @Composable() (RowScope.() -> Unit) = @Composable {
      Text("\u65ad\u5f00\u8fde\u63a5")
    }

  internal val `lambda-4`: @Composable() (RowScope.() -> Unit) = @Composable {
      Text("\u5f00\u59cb\u68c0\u6d4b")
    }

  internal val `lambda-5`: @Composable() (RowScope.() -> Unit) = @Composable {
      // Renders the same text as lambda-2 but is a distinct instance, so the two are not
      // reference-equal.
      Text("\u4e0b\u4e00\u6b65")
    }

  /**
   * Helper numbering differs from property numbering: lambda-6 calls helper 10, while lambda-10
   * calls helper 2.
   */
  internal val `lambda-6`: @Composable() (RowScope.() -> Unit) = chestDetectionWidgetLambda10()

  internal val `lambda-7`: @Composable() (RowScope.() -> Unit) = chestDetectionWidgetLambda11()

  internal val `lambda-8`: @Composable() (RowScope.() -> Unit) = chestDetectionWidgetLambda12()

  internal val `lambda-9`: @Composable() (RowScope.() -> Unit) = chestDetectionWidgetLambda13()

  internal val `lambda-10`: @Composable() (RowScope.() -> Unit) = chestDetectionWidgetLambda2()

  internal val `lambda-11`: @Composable() (RowScope.() -> Unit) = @Composable {
      // Duplicates the label of lambda-4 as a separate instance.
      Text("\u5f00\u59cb\u68c0\u6d4b")
    }

  internal val `lambda-12`: @Composable() (RowScope.() -> Unit) = @Composable {
      Text("\u91cd\u65b0\u5f00\u59cb")
    }

  internal val `lambda-13`: @Composable() (RowScope.() -> Unit) = @Composable {
      Text("\u751f\u6210\u62a5\u544a")
    }
}
