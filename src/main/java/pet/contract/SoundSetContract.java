/*
 * Declares the sound-set presenter and view: loadSoundSet takes the PetTypesBean that SoundSetApi
 * sends, and showSoundSet takes the BackVoiceBean it returns.
 */
package pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.BackVoiceBean;

public interface SoundSetContract {
    interface SoundSetPresenter extends BaseContract.Presenter<SoundSetView> {
        void loadSoundSet(PetTypesBean bean);
    }

    interface SoundSetView extends BaseContract.View2 {
        void showSoundSet(BackVoiceBean backVoiceBean);
    }
}
