package app.viewmodel

/** The gift order screen's view model under the name its content presenter uses. */
typealias DorveNexViewModel = orderviewmodel.PresentOrderViewModel
