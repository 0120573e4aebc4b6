package it.talsarex.myfantacalcio;

import it.talsarex.myfantacalcio.common.PlayerRole;
import it.talsarex.myfantacalcio.common.PlayerStatus;

/**
 * Maps each enum constant's ordinal to a case number, starting at 1, for switches over PlayerRole
 * and PlayerStatus. Each store is guarded against NoSuchFieldError, so a constant missing at run
 * time leaves its slot at 0, which matches no case.
 */
final class EnumSwitchMap {
    static final int[] $SwitchMap$it$talsarex$myfantacalcio$common$PlayerRole = new int[PlayerRole.values().length];
    static final int[] $SwitchMap$it$talsarex$myfantacalcio$common$PlayerStatus = new int[PlayerStatus.values().length];
    
    static {
        try {
            $SwitchMap$it$talsarex$myfantacalcio$common$PlayerRole[PlayerRole.Portiere.ordinal()] = 1;
        } catch (NoSuchFieldError nse) { }
    
        try {
            $SwitchMap$it$talsarex$myfantacalcio$common$PlayerRole[PlayerRole.Difensore.ordinal()] = 2;
        } catch (NoSuchFieldError nse) { }
    
        try {
            $SwitchMap$it$talsarex$myfantacalcio$common$PlayerRole[PlayerRole.Centrocampista.ordinal()] = 3;
        } catch (NoSuchFieldError nse) { }
    
        try {
            $SwitchMap$it$talsarex$myfantacalcio$common$PlayerRole[PlayerRole.Attaccante.ordinal()] = 4;
        } catch (NoSuchFieldError nse) { }
    
        try {
            $SwitchMap$it$talsarex$myfantacalcio$common$PlayerStatus[PlayerStatus.Holder.ordinal()] = 1;
        } catch (NoSuchFieldError nse) { }
    
        try {
            $SwitchMap$it$talsarex$myfantacalcio$common$PlayerStatus[PlayerStatus.Bench.ordinal()] = 2;
        } catch (NoSuchFieldError nse) { }
    
        try {
            $SwitchMap$it$talsarex$myfantacalcio$common$PlayerStatus[PlayerStatus.Unavailable.ordinal()] = 3;
        } catch (NoSuchFieldError nse) { }
    
    }
    
}
