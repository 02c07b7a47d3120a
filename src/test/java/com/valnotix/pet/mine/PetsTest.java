/*
 * Seeds pet kinds and one dog for the logged-in user. It then adds a cat through the add-pet form
 * and its nested kind and breed pickers, renames the dog and deletes it. Each picker is started
 * for a result, and the test passes the finished pickers back through back in reverse order of
 * opening: breed to kind, kind to form, form to main screen. Only then does it check the main pet
 * list and the server's pet records.
 */
package com.valnotix.pet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import petserver.Mine;

/** 我的宠物: add one with its photo, kind and sex; edit and delete one. */
public class PetsTest extends MineTest {

    @Test
    public void addEditAndDeletePets() throws Exception {
        String user = login("铲屎官").identifier;
        synchronized (server.store) {
            Mine mine = server.area(Mine.class);
            // Two kinds are seeded, the second with two breeds, so both pickers have a row at
            // index 1 to tap.
            mine.addPetKind("狗", "柯基");
            mine.addPetKind("猫", "布偶猫", "英短");
            Mine.Pet dog = new Mine.Pet();
            dog.userPetId = "dog";
            dog.userId = user;
            dog.nickname = "旺财";
            mine.pets.add(dog);
        }
        MainActivity main = mine();
        RecyclerView pets = main.findViewById(R.id.recycler_view);
        // After the pets the list holds an add row, here row 1 after the single dog. The counts
        // below subtract one for it.
        click(row(pets, 1).findViewById(R.id.iv_add));
        ShadowActivity.IntentForResult added = shadowOf(main).getNextStartedActivityForResult();
        PetAddActivity add = open(PetAddActivity.class, added.intent);
        // Saving first without a photo, then with a photo but without a kind, shows that the form
        // checks the photo before the kind.
        click(add.findViewById(R.id.btn_add));
        assertEquals("请上传照片", toast());
        photo(add, R.id.petImg);
        edit(add, R.id.txtNick, "咪咪");
        click(add.findViewById(R.id.btn_add));
        assertEquals("品种不能为空", toast());
        click(add.findViewById(R.id.txtCategory));
        ShadowActivity.IntentForResult kindRequest = shadowOf(add).getNextStartedActivityForResult();
        PetCategoryActivity kinds = open(PetCategoryActivity.class, kindRequest.intent);
        click(row(kinds.findViewById(R.id.recycler_view), 1).findViewById(R.id.layout));
        ShadowActivity.IntentForResult breedRequest = shadowOf(kinds).getNextStartedActivityForResult();
        Activity breeds = open(SubCategoryActivity.class, breedRequest.intent);
        click(row(breeds.findViewById(R.id.recycler_view), 1));
        back(kinds, breedRequest, breeds);
        back(add, kindRequest, kinds);
        click(add.findViewById(R.id.txtSex));
        // The sex chosen here is stored on the server as 2 for the cat, per the assertion below.
        click(dialog(add).findViewById(R.id.btn_mm));
        click(add.findViewById(R.id.btn_add));
        back(main, added, add);
        assertEquals(2, pets.getAdapter().getItemCount() - 1);
        // The new pet is appended after the seeded dog, so it sits at index 1 on the server.
        Mine.Pet cat = server.area(Mine.class).pets.get(1);
        assertEquals("咪咪 2", cat.nickname + " " + cat.sex);
        assertTrue(cat.headImageUrl.startsWith("https://"));

        click(row(pets, 0));
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        PetAddActivity dog = open(PetAddActivity.class, opened.intent);
        // Changing a field of an existing pet saves it at once, so the success toast comes before
        // any save tap. The save button on an existing pet then opens a sheet whose confirm
        // deletes the pet.
        edit(dog, R.id.txtNick, "小旺");
        assertEquals("宠物资料更新成功", toast());
        click(dog.findViewById(R.id.btn_add));
        click(dialog(dog).findViewById(R.id.btn_confirm));
        idle(500);
        back(main, opened, dog);
        // Only the cat remains, now at row 0.
        assertEquals(1, pets.getAdapter().getItemCount() - 1);
        assertEquals("咪咪", text(row(pets, 0), R.id.tv_pet_name));
    }
}
