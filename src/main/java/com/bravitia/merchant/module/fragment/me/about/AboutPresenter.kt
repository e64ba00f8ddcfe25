/*
 * Empty presenter binding the about screen to BasePresenter with AboutView.
 */
package com.bravitia.merchant.module.fragment.me.about

import quaralix.esaisj.basic_core.base.BasePresenter

class AboutPresenter : BasePresenter<AboutView>()
