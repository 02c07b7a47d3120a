package com.valnotix.pet.widget.sortview;

import com.valnotix.pet.mine.apibean.PetsCategory;

import java.util.Comparator;

/**
 * Orders pet kinds by their sort letter, A to Z, with "#" (names not starting with a letter)
 * last; within a letter by the pinyin of the name.
 */
public class PinyinComparator implements Comparator<PetsCategory.PetData.DetailPets> {

    @Override
    public int compare(PetsCategory.PetData.DetailPets o1, PetsCategory.PetData.DetailPets o2) {
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int byLetter = l1.compareTo(l2);
        if (byLetter != 0) {
            return byLetter;
        }
        CharacterParser parser = CharacterParser.getInstance();
        return parser.toPinyin(o1.getPetKindName()).compareTo(parser.toPinyin(o2.getPetKindName()));
    }
}
