/*
 * Marker view interface for the about screen, adding nothing to BaseView.
 */
package com.bravitia.merchant.module.fragment.me.about

import quaralix.esaisj.basic_core.base.BaseView

interface AboutView : BaseView
