package fly

import battlemode.ActiveBattleMode

class PlayStateStarter(
    private val scanView: FlyingScanView,
    private val timer: v1.d_2,
) : v1.c_2() {

    override fun a() {
        // The timer starts only in ActiveBattleMode. Other states do nothing.
        if (scanView.clickState is ActiveBattleMode) timer.start()
    }

}
