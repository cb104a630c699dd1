/*
 * Builds an in-memory bank of quiz entries: three loader methods each append a fixed set of
 * entries to one shared list through set_List_Questions. Each entry pairs a question string with
 * an answer array and a second array. get_Question, get_Answer and get_Wrong read an entry back by
 * position and forward to the matching getter of the Quest_List at that index. Indices depend on
 * which loaders ran and in what order, and nothing stops a loader from running twice and appending
 * its entries again.
 */
package com.example.game_hc;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds question entries in insertion order. Each loader method appends to the same list, so
 * calling more than one shifts later indices. For example, running Data_Questions_Level3 (10
 * items) and then Data_Questions_Level2 puts the first item of Data_Questions_Level2 at index 10.
 */
public class Game_questions {
    /**
     * Shared by all three loaders and public, so outside code can also add, remove or reorder
     * entries, which shifts every index the getters use.
     */
    public List<Quest_List> quest_List = new ArrayList<>();
    public void set_List_Questions(String question,String[] answers, String[] wrongAnswer){
        // Both branches append at the end: on an empty list size() is 0, so add(0, ...) and
        // add(size(), ...) put the entry in the same place. Each call grows the list by exactly
        // one, and duplicate questions are kept.
        if (quest_List.isEmpty()){
            quest_List.add(0,new Quest_List( question, answers, wrongAnswer));
        } else {
            int index=quest_List.size();
            quest_List.add(index,new Quest_List(question,answers, wrongAnswer));
        }
    }

    /**
     * List.get throws IndexOutOfBoundsException for i below 0 or at or above the list size. After
     * Data_Questions_Level1 alone, for example, the valid range is 0 to 14.
     */
    public  String get_Question(int i ){
        return this.quest_List.get(i).get_Question();
    }

    /**
     * Returns the same array object the entry was built with, not a copy. Changing an element here
     * changes what every later call sees for this index.
     */
    public  String[] get_Answer(int i){
        return this.quest_List.get(i).get_Array_Answer();
    }

    /**
     * Same rules as get_Answer: the index is bounds-checked by List.get, and the stored array is
     * returned by reference.
     */
    public  String[] get_Wrong(int i){
        return this.quest_List.get(i).get_WrongAnswer();
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing Game_questions. Here,
     * instances are only created inside set_List_Questions.
     */
    public class Quest_List {
        String Question;
        String[] Answer_list;
        String[] WrongAnswer;

        /**
         * Stores the three arguments as given, with no null checks or copies. A null array only
         * causes trouble when a caller later reads its elements.
         */
        public Quest_List(String question,String[] answers,String[] wrongAnswer){
            this.Question=question;
            this.Answer_list=answers;
            this.WrongAnswer=wrongAnswer;
        }

        public String get_Question(){
            return Question;
        }

        public String[] get_Array_Answer(){
            return Answer_list;
        }

        public String[] get_WrongAnswer(){
            return WrongAnswer;
        }
    }
    /**
     * Appends 15 entries in the order ls1 to ls15. Each answer array has one element taking one of
     * two values; ls5, ls13 and ls15 use the second value. An exception part-way through is caught
     * and dropped, leaving the earlier entries in the list.
     */
    public void Data_Questions_Level1() throws Exception {
        try {
            String[] ls1=new String[]{"Вярно"};
            String[] ls2=new String[]{"Вярно"};
            String[] ls3=new String[]{"Вярно"};
            String[] ls4=new String[]{"Вярно"};
            String[] ls5=new String[]{"Грешно"};
            String[] ls6=new String[]{"Вярно"};
            String[] ls7=new String[]{"Вярно"};
            String[] ls8=new String[]{"Вярно"};
            String[] ls9=new String[]{"Вярно"};
            String[] ls10=new String[]{"Вярно"};
            String[] ls11=new String[]{"Вярно"};
            String[] ls12=new String[]{"Вярно"};
            String[] ls13=new String[]{"Грешно"};
            String[] ls14=new String[]{"Вярно"};
            String[] ls15=new String[]{"Грешно"};

            // Each second array holds one numeric string. Entries 10 to 15 all hold "10", so these
            // values do not tell entries apart.
            String[] ls1WrongAnsw=new String[]{"1"};
            String[] ls2WrongAnsw=new String[]{"2"};
            String[] ls3WrongAnsw=new String[]{"3"};
            String[] ls4WrongAnsw=new String[]{"4"};
            String[] ls5WrongAnsw=new String[]{"5"};
            String[] ls6WrongAnsw=new String[]{"6"};
            String[] ls7WrongAnsw=new String[]{"7"};
            String[] ls8WrongAnsw=new String[]{"8"};
            String[] ls9WrongAnsw=new String[]{"9"};
            String[] ls10WrongAnsw=new String[]{"10"};
            String[] ls11WrongAnsw=new String[]{"10"};
            String[] ls12WrongAnsw=new String[]{"10"};
            String[] ls13WrongAnsw=new String[]{"10"};
            String[] ls14WrongAnsw=new String[]{"10"};
            String[] ls15WrongAnsw=new String[]{"10"};

            // Each ls array is paired with the ls..WrongAnsw array that has the same number. The
            // call order fixes the position: this first call lands at index 0 only if the list was
            // empty.
            set_List_Questions("Анестезия е приложение на лекарствени продукти и техники за предизвикване състояние на анестезия и последващо възстановяване от анестезия",ls1,ls1WrongAnsw);
            set_List_Questions("Безопасната анестезия не увеличава заболеваемостта и смъртността и не нарушава здравето на пациентите",ls2,ls2WrongAnsw);
            set_List_Questions("Анестезиологичния екип се състои минимум от лекар-анестезиолог и медицинска сестра (акушерка)",ls3,ls3WrongAnsw);
            set_List_Questions("Задължение на медицинската сестра е да подготви апаратите за анестезия",ls4,ls4WrongAnsw);
            set_List_Questions("Медицинската сестра подрежда анестезиологичната масичка както и е удобно да работи",ls5,ls5WrongAnsw);
            set_List_Questions("Целият анестезиологичен екип или отделни негови членове да бъдат сменяни по време на анестезия с други с адекватна квалификация",ls6,ls6WrongAnsw);
            // The two char literals look alike. replace substitutes every occurrence of the first
            // with the second before the text is stored, so the stored question may not match the
            // literal character for character.
            set_List_Questions("Предaнестезиологичната консултация синхронизира желанията на пациента, нуждите на оператора и правилата за максимална безопасност на анестезията".replace('a', 'а'),ls7,ls7WrongAnsw);
            set_List_Questions("Чрез преданестезиологичната консултация се осъществява оценка на анестезиологичния риск",ls8,ls8WrongAnsw);
            set_List_Questions("Класификацията на ASA, която съчетава клиничното състояние на пациента и оценка на риска",ls9,ls9WrongAnsw);
            set_List_Questions("От нивото на спешност зависи времето за предоперативна подготовка",ls10,ls10WrongAnsw);
            set_List_Questions("При неотложна спешност времето за подготовка е минути",ls11,ls11WrongAnsw);
            set_List_Questions("При интервенции по спешност до класа по ASA се поставя“Е“",ls12,ls12WrongAnsw);
            set_List_Questions("ASA \u0406\u0406\u0406 – предполага заболявания не влияещи върху основните функции",ls13,ls13WrongAnsw);
            set_List_Questions("Ефикасната анксиолитична премедикация може да редуцира значително хемодинамичния отговор по време на увода в анестезия",ls14,ls14WrongAnsw);
            set_List_Questions("При премедикация не се комбинират медикаменти от различни групи",ls15,ls15WrongAnsw);
        } catch (Exception ex){}
    }
    public void Data_Questions_Level2() throws Exception {
        // Exceptions are swallowed here as in Data_Questions_Level1, leaving any entries already
        // appended in place.
        try {
            // Answer arrays here hold between 2 and 5 items (ls6 has 5, ls2, ls4 and ls11 have 2),
            // unlike the single-item arrays of Data_Questions_Level1.
            String[] ls1=new String[]{"Алергични реакции","Белодробна аспирация","Превантивна аналгезия","Антиеметичен ефект"};
            String[] ls2=new String[]{"Добър хемодинамичен толеранс","Централен миорелаксиращ ефект"};
            String[] ls3=new String[]{"Антиконвулсивен","Хипнотичен","Седативен"};
            String[] ls4=new String[]{"Н1 – антагонисти","Н2 – антагонисти"};
            String[] ls5=new String[]{"Подтискане на бронхеалната секреция","Ускорява сърдечния ритъм","Намалява саливацията"};
            String[] ls6=new String[]{"Орални антикоагуланти","Орални антидиабетични средства","Нестероидни противовъзпалителни средства","Дигиталисовите препарати","Диуретици"};
            String[] ls7=new String[]{"Абсорбират в белите дробове","Разтварят се в кръвта","Достигат до ЦНС"};
            String[] ls8=new String[]{"Кислород","Диазатен оксид","Инхалационен анестетик"};
            String[] ls9=new String[]{"Намаляване на АН","Компенсаторна тахикардия","Миорелаксиращ ефект"};
            String[] ls10=new String[]{"Незначителни хемодинамични промени","Приятен аромат","Не дразни дихателните пътища","Потенцира действието на мускулните релаксанти"};
            String[] ls11=new String[]{"Аналтетичен ефект","Слаб хипнотичен ефект"};
            // The A arrays are the second array of each entry. Each holds one item except A6,
            // which holds two, so callers of get_Wrong cannot assume a length of one.
            String[] A1=new String[]{"Тромботичен ефект"};
            String[] A2=new String[]{"Антхипертензивен ефект"};
            String[] A3=new String[]{"Антихистаминов"};
            String[] A4=new String[]{"Алфа-2 адренергетици"};
            String[] A5=new String[]{"Отпуска напречнонабраздената мускулатура"};
            String[] A6=new String[]{"Кортикостероиди","Антиконвулсанти"};
            String[] A7=new String[]{"Елиминират се чрез бъбреците"};
            String[] A8=new String[]{"Въглероден оксид"};
            String[] A9=new String[]{"Не дразни дихателните пътища"};
            String[] A10=new String[]{"Дозозависима хипертония"};
            String[] A11=new String[]{"Миорелаксиращ ефект"};
            // Appends 11 entries, ls1 with A1 through ls11 with A11. If Data_Questions_Level1 ran
            // first, this entry lands at index 15 and the last one at 25.
            set_List_Questions("Премедикацията цели профилактика на:",ls1,A1);
            set_List_Questions("Бензодиазепините се характеризират с:",ls2,A2);
            set_List_Questions("Барбитуратите произвеждат широк спектър от ефекти:",ls3,A3);
            set_List_Questions("При данни за свръхчувствителност към медикаменти към премедикацията се прилагат:",ls4,A4);
            set_List_Questions("Ефекта на Атропина се изразява в:",ls5,A5);
            set_List_Questions("Предоперативно се спира приема на следните групи медикаменти:",ls6,A6);
            set_List_Questions("Инхалационните анестетици се:",ls7,A7);
            set_List_Questions("Сместа от анестетични газове съдържа:",ls8,A8);
            set_List_Questions("Ефектите на Изофлуран са:",ls9,A9);
            set_List_Questions("Севофлуран се характеризира с:",ls10,A10);
            set_List_Questions("Диазотния оксид (райски газ) притежава",ls11,A11);
        } catch (Exception ex){}
    }
    /**
     * Appends 10 entries whose answer arrays are longer than in the other loaders, from 4 items
     * (ls2, ls9, ls10) up to 11 (ls8). As in the other loaders, a thrown exception is swallowed
     * and partial results stay in the list.
     */
    public void Data_Questions_Level3() throws Exception {
        try {
            // The arrays in this method keep their elements in a fixed order. Since get_Answer
            // returns the array itself, whatever uses it sees the items exactly as listed here.
            String[] ls1=new String[]{"Подходящ размер лицева маска","Маската се притиска с показалец и палец на лява ръка","Другите пръсти се поставят под долната челюст","Главата се дефлектира назад","Дясната ръка вентилира с балон"};
            String[] ls2=new String[]{"Подходящ размер","Въвеждане в устата под 180°","Завъртане при навлизането в устата","Позициониране зад езика по неговата извивка"};
            String[] ls3=new String[]{"Подходяща по вид маска","Подбор на размера","Използване на дефлектор за отпускане на маншетата","Отпускане на маншетата","Нанасяне на лубрикант по задната част"};
            String[] ls4=new String[]{"Преоксигенация","Прекураризация","Опиат","Венозен анестетик","Деполяризиращ релаксант","Приом на Селик","Интубация"};
            String[] ls5=new String[]{"Спиране прилагането на опиати и релаксанти","Спиране подаването на инхалаторен анестетик и райски газ","Подаване на 100% кислород","Проследяване на хемодинамика, рефлекси, дихателен обем и честота","Проследяване възстановяването на мускулна сила и съзнание","Антагонизиране на остатъчната релаксация"};
            String[] ls6=new String[]{"Подава се 100% О2","Аспирира се орофаринкса","Аспирира се интубационната тръба","Отпуска се раздувната маншета на интубационната тръба","Интубационната тръба се изважда по време на издишване","Подава се О2 на маска 4-6 l/min"};
            String[] ls7=new String[]{"Осигуряване на венозен източник","Мониториране на соматични показатели","Подготовка на необходимите медикаменти","Подготовка на необходимите консумативи и пособия","Позициониране на пациента","Осигуряване на дезинфектант за кожа","Придържане на пациента","Позициониране след анестезия","Проследяване на АН и СЧ"};
            String[] ls8=new String[]{"Мониториране на пациента","Поставяне на ПВИ ","Осигуряване на ПВИ на съответния крайник- максимално дистално","Поставяне на пневматична маншета","Обезкървяване на крайника","Раздуване на дисталната маншета","Отстраняване на еластичната лента","Инжектиране на анестетика","Раздуване на проксималната маншета","Отпускане на дисталната маншета","Отстраняване на венозната канюла"};
            String[] ls9=new String[]{"Премедикация","Увод","Поддържане на анестезия","Извеждане от анестезия"};
            String[] ls10=new String[]{"Бензодиазепин","Опиат","Венозен анестетик","Мускулен релаксант"};
            // A1 to A10 each hold the single string of their own number, one per entry, unlike the
            // repeated "10" values in Data_Questions_Level1.
            String[] A1=new String[]{"1"};
            String[] A2=new String[]{"2"};
            String[] A3=new String[]{"3"};
            String[] A4=new String[]{"4"};
            String[] A5=new String[]{"5"};
            String[] A6=new String[]{"6"};
            String[] A7=new String[]{"7"};
            String[] A8=new String[]{"8"};
            String[] A9=new String[]{"9"};
            String[] A10=new String[]{"10"};
            // If Level1 and Level2 ran before this, the list already holds 26 entries. This entry
            // then sits at index 26 and the last one at 35, for 36 in total.
            set_List_Questions("Вентилация с маска",ls1,A1);
            set_List_Questions("Поставяне на канюла Гьодел",ls2,A2);
            set_List_Questions("Подготовка на ларингеална маска",ls3,A3);
            set_List_Questions("Бърз венозен увод",ls4,A4);
            set_List_Questions("Извеждане от анестезия",ls5,A5);
            set_List_Questions("Екстубация в края на анестезията",ls6,A6);
            set_List_Questions("Подготовка за извършване на спинална анестезия",ls7,A7);
            set_List_Questions("Техника на извършване на РИВА",ls8,A8);
            // The last two entries use ls9 and ls10, which both have 4 items. They are appended
            // after the eight procedure entries and so take the two highest indices this method
            // produces.
            set_List_Questions("Последователността на етапите за провеждане на обща анестезия са:",ls9,A9);
            set_List_Questions("Последователността на инжектиране на медикаментите при извършване на венозен увод е:",ls10,A10);

        } catch (Exception ex){}
    }



}
