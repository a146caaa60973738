package app.alert

/**
 * Token of the permission error ("oops") alert: posting one asks the screen to show that dialog.
 * It carries nothing.
 */
class DialogResult
