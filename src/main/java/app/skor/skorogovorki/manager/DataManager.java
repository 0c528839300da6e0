/*
 * Holds an in-memory catalogue of Russian tongue twisters, grouped by the letter each one drills.
 * One eagerly created DataManager owns a single list of Letter objects. init empties that list and
 * refills it from literals in this file. Each Letter carries its display string, a drawable
 * resource id and its own list of TongueTwister objects. Each TongueTwister carries a title, the
 * verse text and an R.raw resource id. Callers get the instance through getInstance, call init,
 * then read the list through getABC; until init runs, the list is empty.
 */
package app.skor.skorogovorki.manager;

import app.skor.skorogovorki.R;
import app.skor.skorogovorki.items.Letter;
import app.skor.skorogovorki.items.TongueTwister;

import java.util.ArrayList;

public class DataManager {
    /**
     * Built once when the class is initialised by the JVM, so getInstance never returns null and
     * needs no lazy check or locking.
     */
    private static DataManager ourInstance = new DataManager();

    /**
     * Returns the same object on every call, so all callers share one mABC list.
     */
    public static DataManager getInstance() {
        return ourInstance;
    }

    /**
     * Private, so no other class can create a second manager. It loads nothing, which is why init
     * must be called before the list has content.
     */
    private DataManager() {
    }

    /**
     * The ordered catalogue that init fills. A Letter's position is the order it was added, from А
     * at index 0 to Я at the last index. The field starts empty and is never reassigned, only
     * cleared and refilled.
     */
    private ArrayList<Letter> mABC = new ArrayList<>();

    /**
     * Hands back the field itself rather than a new list. Anything a caller adds or removes
     * changes what every other caller sees, and the next init wipes those changes. Example: after
     * one init, getABC().size() is 29 and getABC().get(2) is the В entry with three twisters.
     */
    public ArrayList<Letter> getABC() {
        return mABC;
    }

    /**
     * Rebuilds the whole catalogue. Because it clears first, calling it twice still leaves 29
     * Letters, not 58. Each call creates fresh Letter and TongueTwister objects, so references
     * taken after an earlier call keep pointing at the old objects, not the ones now in the list.
     */
    public void init() {

        // Without this clear, every repeated init would append a second copy of every letter to
        // the existing entries.
        mABC.clear();

        // Each twister list uses double-brace initialisation: an anonymous ArrayList subclass
        // whose instance initialiser calls add. Being an anonymous class created inside an
        // instance method, it also holds a reference to this DataManager. The order of the add
        // calls sets each twister's index inside its Letter.
        mABC.add(new Letter("A", R.drawable.a_selecor, new ArrayList<TongueTwister>() {{
            // TongueTwister arguments are, in order, a short title, the full text with \n marking
            // each line break, and the R.raw resource id paired with that text.
            add(new TongueTwister("Aрхип", "Кричал Архип, Архип охрип.\n" +
                    "Не надо Архипу кричать до хрипу;", R.raw.a1));
            add(new TongueTwister("Aня", "Аня в гостях у Вани.\n" +
                    "У Вани в гостях Аня", R.raw.a2));
        }}));

        // Letter arguments are the letter string shown to the user, a drawable resource id, and
        // the twister list built inside the braces.
        mABC.add(new Letter("Б", R.drawable.b_selecor, new ArrayList<TongueTwister>() {{

            add(new TongueTwister("Бык", "Был бык тупогуб, Тупогубенький бычок. У быка бела губа была тупа, тупа, тупа", R.raw.b1));
            add(new TongueTwister("Белый снег", "Белый снег, белый мел.\n" +
                    "Белый заяц тоже бел.\n" +
                    "А вот белка не бела - Белой даже не была", R.raw.b2));

        }}));

        // В has three twisters rather than two, as do Д and Ц, so code that indexes a Letter's
        // twisters cannot assume a fixed count.
        mABC.add(new Letter("В", R.drawable.v_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Выдры", "В недрах тундры\n" +
                    "Выдры в гетрах\n" +
                    "Тырят в вёдра\n" +
                    "Ядра кедров!", R.raw.v1));
            add(new TongueTwister("Вареник", "Съел Валерик вареник,\n" +
                    "а Ванюша ватрушку.", R.raw.v2));
            add(new TongueTwister("Водовоз", "Водовоз вёз воду из-под водопровода.", R.raw.v3));
        }}));

        mABC.add(new Letter("Г", R.drawable.g_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Грабли", "Грабли сделал крабу краб\n" +
                    "Грабь граблями гравий, краб.", R.raw.g1));
            add(new TongueTwister("Гора", "До города дорога в гору,\n" +
                    "От города — с горы.", R.raw.g2));
        }}));

        mABC.add(new Letter("Д", R.drawable.d_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Дятел", "Дятел дуб долбил, долбил, продалбливал,\n" +
                    "да не продолбил и не выдолбил.", R.raw.d1));
            add(new TongueTwister("Добры бобры", "Добры бобры идут в боры,\n" +
                    "а дроворубы рубили дубы.", R.raw.d2));
            add(new TongueTwister("Дима", "Дима дарит Дине дыни,\n" +
                    "Дыни Дима дарит Дине.", R.raw.d3));
        }}));

        mABC.add(new Letter("E", R.drawable.e_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Ерши", "Мы ели, ели ершей у ели.\n" +
                    "Их еле-еле у ели доели.", R.raw.e1));
            // The literal keeps the space after \n, so the second line of this text starts with a
            // space wherever it is shown.
            add(new TongueTwister("Ели", "Еле-еле Лена ела,\n " +
                    "Есть из лени не хотела.", R.raw.e2));
        }}));

        mABC.add(new Letter("Ж", R.drawable.zh_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Жук", "Жужжит над жимолостью жук,\n" +
                    "Зелёный на жуке кожух.", R.raw.zh1));
            add(new TongueTwister("Уж", "У ежа и ёлки иголки колки.\n" +
                    "У ежа ежата, у ужа ужата.\n" +
                    "Уж и ужи уже в луже.", R.raw.zh2));
        }}));

        mABC.add(new Letter("З", R.drawable.z_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Козел", "Идет с козой косой козел.", R.raw.z1));
            add(new TongueTwister("Зайка", "Зоиного зайку зовут Зазнайка.", R.raw.z2));
        }}));

        mABC.add(new Letter("И", R.drawable.i_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Винт", "У Бобы винт,\n" +
                    "У Вити бинт.", R.raw.i1));
            add(new TongueTwister("Кипа", "Купи кипу пик.\n" +
                    "Кипу пик купи.\n" +
                    "Пик кипу купи.", R.raw.i2));
        }}));

        mABC.add(new Letter("К", R.drawable.k_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Карамель", "Вёз корабль карамель,\n" +
                    "наскочил корабль на мель.\n" +
                    "Матросы две недели карамель на мели ели.", R.raw.k1));
            // This text ends in \n, and the newline stays part of the stored string; several
            // entries below do the same.
            add(new TongueTwister("Карл", "Карл у Клары украл кораллы,\n" +
                    "Клара у Карла украла кларнет.\n" +
                    "Если бы Карл не крал кораллы,\n" +
                    "то и Клара не крала б кларнет\n", R.raw.k2));

        }}));

        mABC.add(new Letter("Л", R.drawable.l_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Лакал", "Наш Полкан из Байкала лакал.\n" +
                    "Лакал Полкан, лакал да не мелел Байкал.", R.raw.l1));
            add(new TongueTwister("Львы", "Ай, вы львы, не вы ли выли у Невы?", R.raw.l3));
        }}));

        mABC.add(new Letter("М", R.drawable.m_selecor, new ArrayList<TongueTwister>() {{
            // The second and fourth lines start with a space because the literals after \n begin
            // with one. The strings are stored exactly as written.
            add(new TongueTwister("Мышка", "Мышка залезла под крышку,\n" +
                    " Чтобы под крышкой сгрызть крошку,\n" +
                    "Мышке, наверное, крышка –\n" +
                    " Мышка забыла про кошку!", R.raw.m3));
            add(new TongueTwister("Мишка", "Мышки машут мешком Мишке.\n" +
                    "Как смешон для мышек мишка.\n" +
                    "Из мешка пошили мышки,\n" +
                    "Мешковатые штанишки!", R.raw.m4));
        }}));

        mABC.add(new Letter("Н", R.drawable.n_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Сено", "Носит Сеня в сени сено,\n" +
                    "спать на сене будет Сеня", R.raw.n1));
            add(new TongueTwister("Норка", "Непременно нужно норке,\n" +
                    "Чтоб такси подали к норке.\n" +
                    "Ясно – в норковом манто\n" +
                    "Не пойдет пешком никто.", R.raw.n3));
        }}));

        mABC.add(new Letter("О", R.drawable.o_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Орел", "Орёл на горе, перо на орле.\n" +
                    "Орёл под пером, гора под орлом.", R.raw.o1));
            add(new TongueTwister("Тото", "Не ходи то-то по то-то,\n" +
                    "не проси то-то того-то – вот тебе то-то за то-то.", R.raw.o2));
        }}));

        mABC.add(new Letter("П", R.drawable.p_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Петр", "Пётр в печке пёк печенье, да перепёк всю выпечку.", R.raw.p1));
            add(new TongueTwister("Попугай", "Говорил попугай попугаю:\n" +
                    "Я тебя, попугай, попугаю.\n" +
                    "Отвечает ему попугай:\n" +
                    "Попугай, попугай, попугай.", R.raw.p2));
        }}));

        // Р's second title, Всех скороговорок, shows that titles can be several words long;
        // nothing here limits their length.
        mABC.add(new Letter("Р", R.drawable.r_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Грека", "Ехал Грека через реку,\n" +
                    "Видит Грека - в реке рак.\n" +
                    "Сунул Грека руку в реку,\n" +
                    "Рак за руку Грека - цап!", R.raw.r1));
            add(new TongueTwister("Всех скороговорок", "Всех скороговорок не перескороговороришь,\n" +
                    "не перевыскороговоришь.", R.raw.r2));
        }}));

        mABC.add(new Letter("С", R.drawable.s_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Сорока", "Семь суток сорока старалась,\n" +
                    "спешила, себе сапоги сыромятные шила.", R.raw.s1));
            add(new TongueTwister("Санки", "Везёт Сенька Саньку с Сонькой на санках.\n" +
                    "Санки скок - Сеньку с ног,\n" +
                    "Саньку в бок,\n" +
                    "Соньку в лоб - все в сугроб.", R.raw.s2));
        }}));

        mABC.add(new Letter("Т", R.drawable.t_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Топали", "Топали да топали,\n" +
                    "дотопали до тополя,\n" +
                    "до тополя дотопали,\n" +
                    "да ноги все протопали.", R.raw.t1));
            // An eight-line text built by joining literals with + into one constant string; the
            // final \n-free piece ends the verse.
            add(new TongueTwister("Лото", "Граф Тото играет в лото,\n" +
                    "а графиня Тото знает про то,\n" +
                    "что Граф Тото играет в лото,\n" +
                    "если бы граф Тото знал про то,\n" +
                    "что графиня Тото знает про то,\n" +
                    "что граф Тото играет в лото,\n" +
                    "то б граф Тото никогда бы в жизни\n" +
                    " не играл бы в лотою.", R.raw.t3));
        }}));

        mABC.add(new Letter("У", R.drawable.u_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Ушат", "Кукушка купила ушат,\n" +
                    "Решила купать кукушат.", R.raw.y1));
            add(new TongueTwister("Ежата", "У ежа - ежата,\n" +
                    "у ужа - ужата.\n" +
                    "Ужата - у ужа,\n" +
                    "ежата - у ежа", R.raw.y2));
        }}));

        mABC.add(new Letter("Ф", R.drawable.f_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Феофан", "У Феофана Митрофаныча\n" +
                    "три сына Феофаныча", R.raw.f1));
            add(new TongueTwister("У киры", "У Киры и Фиры\n" +
                    "В квартире был пир:\n" +
                    "Факир ел зефир и\n" +
                    "Кефир пил Факир.\n" +
                    "А Фира и Кира\n" +
                    "Не пили кефира,\n" +
                    "Не ели зефира –\n" +
                    "Кормили факира.", R.raw.f3));
        }}));

        mABC.add(new Letter("Х", R.drawable.x_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Чертополох", "Был в саду переполох-\n" +
                    "Там расцвел чертополох.\n" +
                    "Чтобы сад твой не заглох –\n" +
                    "Прополи чертополох\n", R.raw.x2));
            add(new TongueTwister("Хорек", "Хитр хорек, быстр хорек,\n" +
                    "Хлеб схватил — и наутек.", R.raw.x3));
        }}));

        // Ц sits at index 21 of mABC, because A is index 0 and 21 letters are added before this
        // one.
        mABC.add(new Letter("Ц", R.drawable.tc_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Цыпленок", "Цыпленок цапли цепко цеплялся за цепь", R.raw.tc1));
            add(new TongueTwister("Цапля", "Цапля чахла, цапля сохла,\n" +
                    "цапля сдохла", R.raw.tc2));
            // The longest text in the catalogue by line count: thirteen pieces, each ending in \n,
            // joined with + into a single string.
            add(new TongueTwister("Три китайца", "Жили-были три китайца -\n" +
                    "Як, Як-Цидрак, Як-Цидрак-Цидрон-Цидрони,\n" +
                    "И еще три китаянки -\n" +
                    "Цыпа, Цыпа-Дрипа, Цыпа-Дрипа-Лампомпони.\n" +
                    "Поженились Як на Цыпе,\n" +
                    "Як-Цидрак на Цыпе-Дрипе,\n" +
                    "Як-Цидрак-Цидрон-Цидрони\n" +
                    "на Цыпе-Дрипе-Лампомпони.\n" +
                    "Вот у них родились дети:\n" +
                    "у Яка с Цыпой — Шах,\n" +
                    "у Як-Цидрака с Цыпой-Дрыпой — Шах-Шарах,\n" +
                    "у Як-Цидрак-Цидрони с Цыпо-Дрыпой-Лампопони —\n" +
                    "Шах-Шарах-Шарони.\n", R.raw.tc4));
        }}));

        mABC.add(new Letter("Ч", R.drawable.ch_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Чертенки", "Четыре черненьких, чумазеньких чертенка\n" +
                    "Чертили черными чернилами чертеж", R.raw.ch1));
            add(new TongueTwister("Чёрный кот", "Чёрной ночью чёрный кот,\n" +
                    "прыгнул в чёрный дымоход", R.raw.ch4));
        }}));

        mABC.add(new Letter("Ш", R.drawable.sh_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("На опушке", "На опушке в избушке\n" +
                    "Живут старушки-болтушки.\n" +
                    "У каждой старушки лукошко,\n" +
                    "В каждом лукошке кошка,\n" +
                    "Кошки в лукошках шьют старушкам сапожки\n", R.raw.sh1));
            add(new TongueTwister("Шесть мышат", "Шесть мышат в шалаше шуршат", R.raw.sh3));
        }}));

        mABC.add(new Letter("Щ", R.drawable.sch_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Два щенка", "Два щенка щека к щеке\n" +
                    "щиплют щетку в уголке", R.raw.sch1));
            add(new TongueTwister("Щуку", "Щуку я тащу, тащу,\n" +
                    "Щуку я не упущу.", R.raw.sch3));
        }}));

        // Ы comes directly after Щ in the list, so a letter's index cannot be worked out from its
        // place in the full alphabet. Use the list position instead.
        mABC.add(new Letter("Ы", R.drawable.bi_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Mалину", "Вы малину мыли ли?\n" +
                    "Мыли, но не мылили", R.raw.bl1));
            add(new TongueTwister("Обычай", "Обычай бычий, ум телячий", R.raw.bl2));
        }}));

        mABC.add(new Letter("Э", R.drawable.ae_selecor, new ArrayList<TongueTwister>() {{
            // Three of these lines end with a space before \n, and the last line ends in \n; all
            // of it is kept in the stored text.
            add(new TongueTwister("Эскимосы", "Эскимосы, эскимосы \n" +
                    "Эскимо едят в морозы, \n" +
                    "И за это эскимосов \n" +
                    "Эскимосами зовут\n", R.raw.ae1));
            add(new TongueTwister("Эклеры", "Ели две Эли Эклеры в постели.\n" +
                    "Мама отмыла Эль еле-еле", R.raw.ae2));
        }}));

        // Both Ю texts end in \n, and the lines of the second one end with a trailing space, so
        // their shown text ends with an empty line.
        mABC.add(new Letter("Ю", R.drawable.yu_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Кукушка", "Кукушка кукушонку купила капюшон.\n" +
                    "Надел кукушонок капюшон.\n" +
                    "Как в капюшоне он смешон\n", R.raw.yu1));
            add(new TongueTwister("У Любаши", "У Любаши - юбка, \n" +
                    "У Павлушки - шлюпка, \n" +
                    "У Полюшки - плюшка, \n" +
                    "У Илюшки - клюшка\n", R.raw.yu2));
        }}));

        // The last Letter added, so after init it sits at index 28, which is getABC().size() - 1.
        // Once its list is added, init returns with the catalogue complete.
        mABC.add(new Letter("Я", R.drawable.ya_selecor, new ArrayList<TongueTwister>() {{
            add(new TongueTwister("Черепаха", "Черепаха не скучая,\n" +
                    "час сидит за чашкой чая", R.raw.ya1));
            add(new TongueTwister("Ящерка", "Ящерка на ялике Яблоки на ярмарку\n" +
                    "В ящике везла", R.raw.ya3));
        }}));
    }


}
