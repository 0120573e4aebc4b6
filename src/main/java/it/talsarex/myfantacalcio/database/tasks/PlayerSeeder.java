/*
 * Fills the PlayersWS table with a fixed roster of football players by running one hard-coded SQL
 * INSERT per player through an ORMLite RuntimeExceptionDao. The constructor stores the dao and the
 * creating PopulateDatabaseTask, and call() only delegates to seedPlayers(), so anything that runs
 * a Callable<Void> can start the seeding. seedPlayers() sends the statements one at a time in
 * source order, in four blocks with Role values 0, 1, 2 and 3, and returns null after the last
 * one. The dao must already point at a database where PlayersWS exists with the six listed
 * columns, and no statement is guarded, so the first insert that fails stops all the ones after
 * it.
 */
package it.talsarex.myfantacalcio.database.tasks;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.concurrent.Callable;

/**
 * Adds defined players into the provided dao.
 */
class PlayerSeeder implements Callable<Void> {
    /**
     * Used only as a channel for raw SQL text: seedPlayers never maps an entity through it, so the
     * raw generic type has no effect on what gets written. It must be non-null when call() runs,
     * because the first updateRaw call is made on it with no check, and a null reference there
     * fails with a NullPointerException before any row is written.
     */
    final RuntimeExceptionDao playerDao;
    /**
     * The task that created this seeder, exactly as passed to the constructor. The field is final
     * and package-visible, so code in the same package that holds a seeder can reach its owner,
     * but the assignment can never change after construction.
     */
    final PopulateDatabaseTask owner;

    /**
     * Stores both references without validating them; a null dao or owner is accepted here, and a
     * null dao only shows up as a failure once call() issues its first statement.
     */
    PlayerSeeder(PopulateDatabaseTask owner, RuntimeExceptionDao playerDao) {
        this.owner = owner;
        this.playerDao = playerDao;
    }

    /**
     * Lets the seeder be handed to anything that runs a Callable. The result is always null
     * because seedPlayers returns null after its final insert, so a caller learns that seeding
     * succeeded only from the absence of an exception, never from the return value.
     */
    @Override
    public Void call() {
        // call() adds no work of its own, so calling seedPlayers() directly has exactly the same
        // effect and the same failure behaviour.
        return seedPlayers();
    }

    /**
     * Gets its result purely through side effects: each block assigns a new INSERT string to sql
     * and passes it straight to updateRaw, so the table fills in the order the blocks appear.
     * Every string joins only literals, so it is a compile-time constant, and splitting it over
     * three source lines costs nothing at runtime. The row count that updateRaw returns is thrown
     * away each time. Nothing checks whether a PlayerId is already present, so on a second run the
     * table's own constraints decide whether duplicate rows appear or the first insert fails.
     */
    public Void seedPlayers() {
        // GOALKEEPERS
        String sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "101,'ABBIATI Christian',12,0,'ABBIATI',1" +
                ");";
        // Traced column by column, this first statement stores PlayerId 101, DisplayName ABBIATI
        // Christian, TeamWSId 12, Role 0, LastName ABBIATI and IsActive 1. The values follow the
        // column list left to right, and that positional match is the only link between them.
        // updateRaw gets no argument array, so nothing is bound and the values come only from the
        // SQL text.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "102,'ANDUJAR Mariano Gonzalo',13,0,'ANDUJAR',1" +
                ");";
        // RuntimeExceptionDao turns a SQLException from the database into an unchecked
        // RuntimeException. Since seedPlayers catches nothing, a failure on this row ends the
        // method at once: row 101 stays inserted unless the caller wrapped the whole call in a
        // transaction, and no later row is attempted.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "103,'BASSI Davide',1,0,'BASSI',1" +
                ");";
        // All goalkeeper rows, from 101 to 164, use Role 0, so within this file the Role column,
        // not the id, decides which block a player belongs to. Numbers such as 0 and 1 are written
        // without quotes because the columns they fill take numeric values, while names are quoted
        // text.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "104,'BENUSSI Francesco',3,0,'BENUSSI',1" +
                ");";
        // Player and team are linked only by the plain number in TeamWSId, here 3. Nothing in this
        // method checks that a team with that number exists, so the order in which the team table
        // and this table are filled is up to the owning task.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "105,'BERISHA Etrit',11,0,'BERISHA',1" +
                ");";
        // Statements are separate calls rather than one batched INSERT with many VALUES groups, so
        // each row succeeds or fails on its own. A failure partway through leaves a table that
        // holds every earlier row and none of the later ones.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "106,'BERNI Tommaso',9,0,'BERNI',1" +
                ");";
        // The DisplayName pattern used throughout is the surname in capitals followed by the given
        // name in normal case. LastName repeats only the capitalised part, so for BERNI Tommaso
        // the LastName is BERNI. Both columns are written as literals, so the match between them
        // depends on the text alone and is never computed.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "107,'BIZZARRI Benjamin',4,0,'BIZZARRI',1" +
                ");";
        // The trailing semicolon inside each SQL string ends a single statement. Each updateRaw
        // call gets exactly one INSERT, so nothing relies on the driver running several statements
        // from one string.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "108,'BRIGNOLI Alberto',16,0,'BRIGNOLI',1" +
                ");";
        // The table name sits in backticks, which quote the identifier in SQLite and MySQL. The
        // column names are left bare because none of them clash with SQL keywords.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "109,'BRKIC Zeljko',3,0,'BRKIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "110,'BUFFON Gianluigi',10,0,'BUFFON',1" +
                ");";
        // Row 110 sits with the other goalkeepers in alphabetical order. The ids rise by one in
        // step with that order, so 101 to 142 follow the surnames from ABBIATI to POMINI.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "111,'CARRIZO Juan Pablo',9,0,'CARRIZO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "112,'CASTELLAZZI Luca',18,0,'CASTELLAZZI',1" +
                ");";
        // Team values repeat across rows: CASTELLAZZI shares team 18 with other goalkeepers
        // further down, such as ICHAZO and PADELLI. TeamWSId is not unique, and one team can have
        // several keepers.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "113,'COLOMBI  Simone',14,0,'COLOMBI',1" +
                ");";
        // The DisplayName here contains two spaces between surname and given name. It is stored
        // exactly as written, because the string goes to the database with no trimming or
        // normalising.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "114,'CONSIGLI Andrea',17,0,'CONSIGLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "115,'COPPOLA Ferdinando',20,0,'COPPOLA',1" +
                ");";
        playerDao.updateRaw(sql);

        // DA COSTA has no given name, so DisplayName and LastName hold the same text. The LastName
        // keeps the space inside it, which shows that LastName is the whole capitalised part of
        // the name and not the last word.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "116,'DA COSTA',2,0,'DA COSTA',1" +
                ");";
        // DA COSTA is stored with team 2, Role 0 and IsActive 1. Apart from having no given name,
        // it gets the same treatment as its neighbours.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "117,'DE SANCTIS Morgan',15,0,'DE SANCTIS',1" +
                ");";
        // DE SANCTIS shows the two-word LastName case. The whole capitalised prefix, DE SANCTIS,
        // goes into LastName, so code that looks players up by LastName must match the space as
        // well.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "118,'DONNARUMMA Antonio',8,0,'DONNARUMMA',1" +
                ");";
        playerDao.updateRaw(sql);

        // Rows 118 and 119 share the LastName DONNARUMMA but have different DisplayName, team and
        // PlayerId. LastName alone does not identify a player in this data; PlayerId is the value
        // that differs for every row in the file.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "119,'DONNARUMMA Gianluigi',12,0,'DONNARUMMA',1" +
                ");";
        // Second DONNARUMMA row, on team 12, while 118 is on team 8. A lookup by surname that
        // returns a single row would pick one of them depending on the query, so anything matching
        // on LastName needs a second key.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "120,'GABRIEL Vasconcelos Ferreira',13,0,'GABRIEL',1" +
                ");";
        // The capitalised part of the DisplayName is a single given-name style word here, GABRIEL,
        // followed by further names in normal case. LastName copies only GABRIEL, which keeps to
        // the rule of copying the capitalised prefix.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "121,'GOLLINI Pierluigi',20,0,'GOLLINI',1" +
                ");";
        playerDao.updateRaw(sql);

        // GOMIS is the first row written with IsActive 0. Inactive players are still inserted like
        // any other row; this method stores the flag as given and filters nothing out, so anything
        // reading the table decides what an inactive player means.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "122,'GOMIS Lys',18,0,'GOMIS',0" +
                ");";
        // After GOMIS the IsActive values go back to 1; the flag is set row by row and never
        // carried over from the previous statement.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "123,'GUERRIERI Guido',11,0,'GUERRIERI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "124,'HANDANOVIC Samir',9,0,'HANDANOVIC',1" +
                ");";
        // HANDANOVIC is on team 9 with Role 0, the same combination as BERNI and CARRIZO earlier.
        // Several rows may share team and role, so the pair cannot serve as a key.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "125,'ICHAZO Salvador',18,0,'ICHAZO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "126,'KARNEZIS Orestis',19,0,'KARNEZIS',1" +
                ");";
        // KARNEZIS, row 126, keeps the one-id step from 125. The ids here are literal numbers and
        // are not generated by the database, so the table receives exactly these values.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "127,'LAMANNA Eugenio',8,0,'LAMANNA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "128,'LEALI Nicola',7,0,'LEALI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "129,'LEZZERINI Luca',6,0,'LEZZERINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "130,'LOBONT Bogdan',15,0,'LOBONT',1" +
                ");";
        playerDao.updateRaw(sql);

        // DIEGO LOPEZ Rodriguez puts two capitalised words before the normal-case name, and
        // LastName takes both words, DIEGO LOPEZ. Like DE SANCTIS, the LastName here contains a
        // space.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "131,'DIEGO LOPEZ Rodriguez',12,0,'DIEGO LOPEZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "132,'MARCHETTI Federico',11,0,'MARCHETTI',1" +
                ");";
        // MARCHETTI on team 11 joins BERISHA and GUERRIERI on the same team number. The goalkeeper
        // rows cover many teams more than once, and nothing limits how many keepers a team can
        // have.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "133,'MERET Alex',19,0,'MERET',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "134,'MIRANTE Antonio',2,0,'MIRANTE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "135,'MURANO Maicol',3,0,'MURANO',1" +
                ");";
        // MURANO, row 135, is one of three goalkeepers with team 3, together with BENUSSI and
        // BRKIC. This shows again that TeamWSId values repeat freely across rows.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "136,'NETO Norberto',10,0,'NETO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "137,'PADELLI Daniele',18,0,'PADELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "138,'PEGOLO Gianluca',17,0,'PEGOLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "139,'PELAGOTTI Alberto',5,0,'PELAGOTTI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "140,'PERIN Mattia',8,0,'PERIN',1" +
                ");";
        // PERIN, row 140, is on team 8 like DONNARUMMA Antonio, LAMANNA and UJKANI. Every
        // reference to a team uses the same plain integer, with no name lookup.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "141,'PIGLIACELLI Mirko',7,0,'PIGLIACELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "142,'POMINI Alberto',17,0,'POMINI',1" +
                ");";
        // POMINI is row 142, and the next row in the file is 144. No row 143 is inserted, and
        // nothing in this method expects the ids to be consecutive.
        playerDao.updateRaw(sql);

        // Id 144 comes straight after 142. Any code that counts goalkeepers by subtracting the
        // first id from the last would get a result that differs from the number of rows actually
        // inserted.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "144,'PUGGIONI Christian',16,0,'PUGGIONI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "145,'PUGLIESI Maurizio',5,0,'PUGLIESI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "146,'RADUNOVIC Boris',1,0,'RADUNOVIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "147,'RAFAEL De Andrade',20,0,'RAFAEL',1" +
                ");";
        // RAFAEL De Andrade, row 147, has LastName RAFAEL. Row 164 further down uses the same
        // LastName for another player, so this surname value appears twice in the goalkeeper
        // block.
        playerDao.updateRaw(sql);

        // Inside a SQL string literal a single quote is written as two quotes. 'REINA Jose''
        // Manuel Paez' is therefore stored as REINA Jose' Manuel Paez, with one apostrophe.
        // Removing one of the doubled quotes would end the literal early and make the whole
        // statement invalid.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "148,'REINA Jose'' Manuel Paez',13,0,'REINA',1" +
                ");";
        // The REINA LastName has no apostrophe, so only the DisplayName literal needs doubling
        // here. Each literal is escaped on its own, and the two columns are independent.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "149,'RUBINHO Rubens Fernando',10,0,'RUBINHO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "150,'SARR Mouhamadou',2,0,'SARR',1" +
                ");";
        playerDao.updateRaw(sql);

        // SCUFFET is written with IsActive 0, like GOMIS. The flag is the last value in the list,
        // so it pairs with the IsActive column only because both come last.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "151,'SCUFFET Simone',19,0,'SCUFFET',0" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "152,'SECULIN Andrea',4,0,'SECULIN',1" +
                ");";
        // SECULIN is on team 4, as are BIZZARRI and, further down, BRESSAN. Team numbers only
        // repeat here; nothing counts or limits how many rows share one.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "153,'SEPE Luigi',6,0,'SEPE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "154,'SKORUPSKI Lukasz',5,0,'SKORUPSKI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "155,'SORRENTINO Stefano',14,0,'SORRENTINO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "156,'SPORTIELLO Marco',1,0,'SPORTIELLO',1" +
                ");";
        playerDao.updateRaw(sql);

        // SVEDKAUSKAS is another goalkeeper stored as inactive, on team 15. Inactive rows keep
        // their team number, so a team-based query that does not look at IsActive will still
        // return them.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "157,'SVEDKAUSKAS Tomas',15,0,'SVEDKAUSKAS',0" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "158,'TATARUSANU Anton Ciprian',6,0,'TATARUSANU',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "159,'UJKANI Samir',8,0,'UJKANI',1" +
                ");";
        // UJKANI, row 159, is the last but three in the goalkeeper A to Z run; the alphabetical
        // order continues with VIVIANO and ZAPPINO.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "160,'VIVIANO Emiliano',16,0,'VIVIANO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "161,'ZAPPINO Massimo',7,0,'ZAPPINO',1" +
                ");";
        // ZAPPINO, row 161, ends the alphabetical run of goalkeeper names.
        playerDao.updateRaw(sql);

        // From row 162 on, goalkeeper names no longer follow the alphabet: BRESSAN, SZCZESNY and
        // RAFAEL Cabral Barbosa come after ZAPPINO. These rows are inserted in id order, not name
        // order, so any name order a reader needs must come from sorting in the query.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "162,'BRESSAN Walter',4,0,'BRESSAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "163,'SZCZESNY Wojciech',15,0,'SZCZESNY',1" +
                ");";
        // SZCZESNY takes id 163 and team 15, which it shares with DE SANCTIS, LOBONT and
        // SVEDKAUSKAS.
        playerDao.updateRaw(sql);

        // RAFAEL Cabral Barbosa gets id 164 and LastName RAFAEL, the same LastName as row 147. The
        // two rows differ in PlayerId, team (13 against 20) and the rest of the DisplayName.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "164,'RAFAEL Cabral Barbosa',13,0,'RAFAEL',1" +
                ");";
        // Last goalkeeper insert; the goalkeeper ids run from 101 to 164 with the one gap at 143.
        // The next block starts at 201, so goalkeeper and defender ids never collide.
        playerDao.updateRaw(sql);


        // DEFENDERS
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "201,'ABATE Ignazio',12,1,'ABATE',1" +
                ");";
        // First row with Role 1: row 201, ABATE Ignazio, team 12. The defender block keeps the
        // same six-column statement shape, and only the values change.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "202,'ACERBI Francesco',17,1,'ACERBI',1" +
                ");";
        // ACERBI is on team 17. The ids rise in step with alphabetical surname order again,
        // starting from 201 in this block.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "203,'ADNAN Ali Kadhim',19,1,'ADNAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "204,'ALBERTAZZI Michelangelo',20,1,'ALBERTAZZI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "205,'ALBIOL Tortajada Raul',13,1,'ALBIOL',1" +
                ");";
        // ALBIOL Tortajada Raul follows the capitalised-prefix rule: the LastName is ALBIOL, and
        // Tortajada goes only into the DisplayName.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "206,'ALEX Rodrigo Dias Da Costa',12,1,'ALEX',1" +
                ");";
        // ALEX Rodrigo Dias Da Costa keeps LastName ALEX. The words Da Costa appear only in the
        // DisplayName, so this row's LastName has nothing to do with DA COSTA, row 116.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "207,'ALONSO Mendoza Marcos',6,1,'ALONSO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "208,'ALTOBELLI Daniele',7,1,'ALTOBELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "209,'ANDELKOVIC Sinisa',14,1,'ANDELKOVIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "210,'ANDREOLLI Marco',9,1,'ANDREOLLI',1" +
                ");";
        // ANDREOLLI, row 210, is on team 9 like the goalkeepers BERNI, CARRIZO and HANDANOVIC.
        // Goalkeepers and defenders share team numbers, and only Role separates them.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "211,'ANTEI Luca',17,1,'ANTEI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "212,'ANTONELLI Luca',12,1,'ANTONELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "213,'ARIAUDO Lorenzo',17,1,'ARIAUDO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "214,'AVELAR Danilo',18,1,'AVELAR',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "215,'BAGADUR Riccardo',6,1,'BAGADUR',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "216,'BARBA Federico',5,1,'BARBA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "217,'BARZAGLI Andrea',10,1,'BARZAGLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "218,'BASANTA Jose'' Maria',6,1,'BASANTA',1" +
                ");";
        // BASANTA Jose'' Maria uses the same doubled quote as REINA: it is stored as BASANTA Jose'
        // Maria. The LastName literal BASANTA needs no escaping.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "219,'BASTA Dusan',11,1,'BASTA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "220,'BELLINI Gianpaolo',1,1,'BELLINI',1" +
                ");";
        playerDao.updateRaw(sql);

        // BENALOUANE is the first defender stored with IsActive 0, on team 1. As in the goalkeeper
        // block, inactive defenders are inserted, not skipped.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "221,'BENALOUANE Yohan',1,1,'BENALOUANE',0" +
                ");";
        // Inserts with IsActive 0 and 1 go through the same updateRaw path, so the only difference
        // between them is the last value in the text.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "222,'BERTONCINI Davide',7,1,'BERTONCINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "223,'BIANCHETTI Matteo',20,1,'BIANCHETTI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "224,'BIRAGHI Cristiano',4,1,'BIRAGHI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "225,'BITTANTE Luca',5,1,'BITTANTE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "226,'BLANCHARD Leonardo',7,1,'BLANCHARD',1" +
                ");";
        playerDao.updateRaw(sql);

        // BONI is stored inactive on team 20.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "227,'BONI Filippo',20,1,'BONI',0" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "228,'BONUCCI Leonardo',10,1,'BONUCCI',1" +
                ");";
        // BONUCCI on team 10 joins BARZAGLI in that team. A team can hold many defenders, just as
        // it can hold several goalkeepers.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "229,'BORGHINI Diego',5,1,'BORGHINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "230,'BOVO Cesare',18,1,'BOVO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "231,'BRAAFHEID Edson',11,1,'BRAAFHEID',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "232,'BRIVIO Davide',1,1,'BRIVIO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "233,'BUBNJIC Igor',3,1,'BUBNJIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "234,'BURDISSO Nicolas Andres',8,1,'BURDISSO',1" +
                ");";
        // BURDISSO Nicolas Andres shows that the normal-case part may hold more than one word,
        // while LastName still gets only BURDISSO.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "235,'CACCIATORE Fabrizio',4,1,'CACCIATORE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "236,'CACERES Martin',10,1,'CACERES',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "237,'CALABRIA Davide',12,1,'CALABRIA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "238,'CAMPORESE Michele',5,1,'CAMPORESE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "239,'CANA Lorik',11,1,'CANA',1" +
                ");";
        playerDao.updateRaw(sql);

        // CANINI's IsActive is written as 01. SQL reads a leading zero in a number as part of the
        // same value, so this row stores 1, just like the active rows around it.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "240,'CANINI Michele',1,1,'CANINI',01" +
                ");";
        // CANINI is on team 1 with Role 1.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "241,'CANNAVARO Paolo',17,1,'CANNAVARO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "242,'CAPRADOSSI Elio',15,1,'CAPRADOSSI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "243,'CASSANI Mattia',16,1,'CASSANI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "244,'CASTAN Leandro',15,1,'CASTAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "245,'CESAR Bostjan',4,1,'CESAR',1" +
                ");";
        playerDao.updateRaw(sql);

        // 'CHERUBIN Nicolo''' ends with three quotes: the first two make one apostrophe and the
        // third closes the literal. The stored DisplayName is CHERUBIN Nicolo' with the apostrophe
        // as its last character.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "246,'CHERUBIN Nicolo''',1,1,'CHERUBIN',1" +
                ");";
        // CHERUBIN's LastName has no apostrophe even though the DisplayName ends with one. The
        // escaping is done separately in each literal, so the two columns may differ in
        // punctuation.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "247,'CHIELLINI Giorgio',10,1,'CHIELLINI',1" +
                ");";
        playerDao.updateRaw(sql);

        // CIOFANI Matteo is a defender with LastName CIOFANI. Row 819 in the attacker block uses
        // the same LastName with Role 3, so LastName repeats even across roles.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "248,'CIOFANI Matteo',7,1,'CIOFANI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "249,'CISSOKHO Issa',8,1,'CISSOKHO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "250,'CODA Andrea',16,1,'CODA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "251,'COLE Ashley',15,1,'COLE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "252,'CONTI Andrea',1,1,'CONTI',1" +
                ");";
        playerDao.updateRaw(sql);

        // COSTA Andrea, row 253, is a defender; row 535, COSTA Tino, is a midfielder with the same
        // LastName. Only PlayerId, DisplayName, team and Role tell them apart.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "253,'COSTA Andrea',5,1,'COSTA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "254,'CRIVELLO Roberto',7,1,'CRIVELLO',1" +
                ");";
        playerDao.updateRaw(sql);

        // D''AMBROSIO is escaped in both literals, so both DisplayName and LastName store
        // D'AMBROSIO with one apostrophe. Here the apostrophe is inside the surname, so LastName
        // has to carry it too.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "255,'D''AMBROSIO Danilo',9,1,'D''AMBROSIO',1" +
                ");";
        // D'AMBROSIO is stored on team 9.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "256,'DAINELLI Dario',4,1,'DAINELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "257,'DANILO Larangeira',19,1,'DANILO',1" +
                ");";
        playerDao.updateRaw(sql);

        // 'DAPRELA'' Fabio' stores DAPRELA' Fabio, and 'DAPRELA''' stores DAPRELA' as the
        // LastName. The apostrophe is part of the surname, so it appears in both columns, at the
        // end of the LastName.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "258,'DAPRELA'' Fabio',14,1,'DAPRELA''',1" +
                ");";
        // DAPRELA' is on team 14 and active.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "259,'DE CEGLIE Paolo',10,1,'DE CEGLIE',1" +
                ");";
        // DE CEGLIE, row 259, starts a run of two-word surnames with DE SCIGLIO, DE SILVESTRI, DE
        // MAIO and DE VRIJ. Each of them keeps both words in LastName, with the space.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "260,'DE MAIO Sebastian',8,1,'DE MAIO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "261,'DE SCIGLIO Mattia',12,1,'DE SCIGLIO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "262,'DE SILVESTRI Lorenzo',16,1,'DE SILVESTRI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "263,'DE VRIJ Stefan',11,1,'DE VRIJ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "264,'DEL GROSSO Cristiano',1,1,'DEL GROSSO',1" +
                ");";
        // DEL GROSSO has a three-letter prefix word, and the LastName keeps it as DEL GROSSO. No
        // rule splits on the first word.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "265,'DERMAKU Kastriot',5,1,'DERMAKU',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "266,'DIAKITE Mobido',7,1,'DIAKITE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "267,'DIMARCO Federico',9,1,'DIMARCO',1" +
                ");";
        playerDao.updateRaw(sql);

        // 'DODO''' has no given name, so DisplayName and LastName are the same text, DODO'. Both
        // end with an apostrophe produced by the same three-quote pattern as CHERUBIN.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "268,'DODO''',9,1,'DODO''',1" +
                ");";
        // DODO' is stored on team 9, Role 1.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "269,'DOMIZZI Maurizio',19,1,'DOMIZZI',1" +
                ");";
        playerDao.updateRaw(sql);

        // 'DRAME'' Boukary' and 'DRAME''' store DRAME' Boukary and DRAME'. This is the same
        // pattern as DAPRELA: a trailing apostrophe in the surname, copied into LastName.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "270,'DRAME'' Boukary',1,1,'DRAME''',1" +
                ");";
        // DRAME' is on team 1.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "271,'EDENILSON Andrade dos Santos',19,1,'EDENILSON',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "272,'ELY Rodrigo',12,1,'ELY',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "273,'EMERSON Palmieri Dos Santos',15,1,'EMERSON',1" +
                ");";
        // EMERSON Palmieri Dos Santos has LastName EMERSON. The normal-case words after the
        // capitalised one can be as long as needed.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "274,'EVRA Patrice',10,1,'EVRA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "275,'FARAONI Marco Davide',19,1,'FARAONI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "276,'FERRARI Alex',2,1,'FERRARI',1" +
                ");";
        // FERRARI Alex, row 276, is on team 2.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "277,'FIGUEIRAS Diogo',8,1,'FIGUEIRAS',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "278,'FONTANESI Leonardo',17,1,'FONTANESI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "279,'FREY Nicholas Sebastian',4,1,'FREY',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "280,'GABRIEL SILVA Antunes Moises',3,1,'GABRIEL SILVA',1" +
                ");";
        // GABRIEL SILVA Antunes Moises has two capitalised words, and both go into LastName as
        // GABRIEL SILVA. The single-word GABRIEL of goalkeeper row 120 is a different LastName, so
        // an exact-match lookup keeps them apart.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "281,'GAGLIOLO Riccardo',3,1,'GAGLIOLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "282,'GAMBERINI Alessandro',4,1,'GAMBERINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "283,'GASTALDELLO Daniele',2,1,'GASTALDELLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "284,'GASTON SILVA Alexis Perdomo',18,1,'GASTON SILVA',1" +
                ");";
        // GASTON SILVA Alexis Perdomo shows the same two-word capitalised prefix, and LastName is
        // GASTON SILVA.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "285,'GAZZOLA Marcello',17,1,'GAZZOLA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "286,'GENTILETTI Santiago',11,1,'GENTILETTI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "287,'GHOULAM Faouzi',13,1,'GHOULAM',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "288,'GLIK Kamil',18,1,'GLIK',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "289,'GOBBI Massimo',4,1,'GOBBI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "290,'GOLDANIGA Edoardo',14,1,'GOLDANIGA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "291,'GONZALEZ Giancarlo',14,1,'GONZALEZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "292,'HEGAZY Ahmed',6,1,'HEGAZY',1" +
                ");";
        // HEGAZY, row 292, is on team 6.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "293,'HENRIQUE Adriano Buss',13,1,'HENRIQUE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "294,'HEURTAUX Thomas',19,1,'HEURTAUX',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "295,'HOEDT Wesley',11,1,'HOEDT',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "296,'HYSAJ Elseid',13,1,'HYSAJ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "297,'ISLA Mauricio',10,1,'ISLA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "298,'IZZO Armando',8,1,'IZZO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "299,'JANSSON Pontus',18,1,'JANSSON',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "300,'JUAN Jesus',9,1,'JUAN',1" +
                ");";
        // JUAN Jesus gets LastName JUAN. The capitalised part decides the LastName even when it is
        // a given-name word.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "301,'KONKO Abdoulay',11,1,'KONKO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "302,'KOULIBALY Kalidou',13,1,'KOULIBALY',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "303,'KRESIC Anton',1,1,'KRESIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "304,'LAURINI Vincent',5,1,'LAURINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "305,'LAZAAR Achraf',14,1,'LAZAAR',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "306,'LETIZIA Gaetano',3,1,'LETIZIA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "307,'LICHTSTEINER Stephan',10,1,'LICHTSTEINER',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "308,'LONGHI Alessandro',17,1,'LONGHI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "309,'LUPERTO Sebastiano',13,1,'LUPERTO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "310,'MAGGIO Christian',13,1,'MAGGIO',1" +
                ");";
        // MAGGIO, row 310, is on team 13.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "311,'MAICON Douglas Sisenando',15,1,'MAICON',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "312,'MAIETTA Domenico',2,1,'MAIETTA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "313,'MAKSIMOVIC Nikola',18,1,'MAKSIMOVIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "314,'MANOLAS Konstantinos',15,1,'MANOLAS',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "315,'MARCHESE Giovanni',8,1,'MARCHESE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "316,'MARIO RUI Silva Duarte',5,1,'MARIO RUI',1" +
                ");";
        // MARIO RUI Silva Duarte gives LastName MARIO RUI, two words with a space.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "317,'MARQUEZ Rafael',20,1,'MARQUEZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "318,'MARTINELLI Luca',5,1,'MARTINELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "319,'MASIELLO Salvatore',1,1,'MASIELLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "320,'MASINA Adam',2,1,'MASINA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "321,'MATTIELLO Federico',4,1,'MATTIELLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "322,'MAURICIO',11,1,'MAURICIO',1" +
                ");";
        // MAURICIO has no given name, so DisplayName and LastName both hold MAURICIO.
        playerDao.updateRaw(sql);

        // MBAYE Ibrahima, row 323, is a defender. Row 615, MBAYE Maodo Malick, is a midfielder
        // with the same LastName on another team.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "323,'MBAYE Ibrahima',2,1,'MBAYE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "324,'MESBAH Djamel',16,1,'MESBAH',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "325,'MEXES Philippe',12,1,'MEXES',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "326,'MIRANDA Joao',9,1,'MIRANDA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "327,'MOISANDER Niklas',16,1,'MOISANDER',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "328,'MOLINARO Cristian',18,1,'MOLINARO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "329,'MONTOYA Martin',9,1,'MONTOYA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "330,'MORAS Evangelos',20,1,'MORAS',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "331,'MORETTI Emiliano',18,1,'MORETTI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "332,'MORLEO Archimede',2,1,'MORLEO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "333,'MUNOZ Ezequiel Matias',8,1,'MUNOZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "334,'MURILLO Jeison',9,1,'MURILLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "335,'NAGATOMO Yuto',9,1,'NAGATOMO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "336,'OIKONOMOU Marios',2,1,'OIKONOMOU',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "337,'PALETTA Gabriel Alejandro',12,1,'PALETTA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "338,'PARENTE Paolo',8,1,'PARENTE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "339,'PASQUAL Manuel',6,1,'PASQUAL',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "340,'PASQUALE Giovanni',19,1,'PASQUALE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "341,'PATRIC',11,1,'PATRIC',1" +
                ");";
        // PATRIC is another single-word name with the same value in both name columns.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "342,'PAVLOVIC Daniel',7,1,'PAVLOVIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "343,'PELUSO Federico',17,1,'PELUSO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "344,'PERES Bruno',18,1,'PERES',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "345,'PIRIS Ivan',19,1,'PIRIS',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "346,'PIRRELLO Roberto',14,1,'PIRRELLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "347,'PISANO Eros',20,1,'PISANO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "348,'POLI Fabrizio',3,1,'POLI',1" +
                ");";
        // POLI Fabrizio, row 348, shares the LastName POLI with POLI Andrea, row 643, a
        // midfielder. LastName collisions happen in several places in this data.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "349,'PRCE Franjo',11,1,'PRCE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "350,'PUCINO Raffaele',4,1,'PUCINO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "351,'RADU Stefan',11,1,'RADU',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "352,'RAIMONDI Cristian',1,1,'RAIMONDI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "353,'RANOCCHIA Andrea',9,1,'RANOCCHIA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "354,'REGINI Vasco',16,1,'REGINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "355,'RISPOLI Andrea',14,1,'RISPOLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "356,'RODRIGUEZ Gonzalo',6,1,'RODRIGUEZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "357,'ROMAGNOLI Alessio',12,1,'ROMAGNOLI',1" +
                ");";
        // ROMAGNOLI Alessio, row 357, and ROMAGNOLI Simone, row 358, are both defenders with
        // LastName ROMAGNOLI, on teams 12 and 3. Even within one role the surname does not single
        // out a player.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "358,'ROMAGNOLI Simone',3,1,'ROMAGNOLI',1" +
                ");";
        // The second ROMAGNOLI row differs from the first in PlayerId, given name and team.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "359,'RONCAGLIA Facundo',6,1,'RONCAGLIA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "360,'ROSI Aleandro',7,1,'ROSI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "361,'ROSSETTINI Luca',2,1,'ROSSETTINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "362,'RUGANI Daniele',10,1,'RUGANI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "363,'RUSSO Adriano',7,1,'RUSSO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "364,'SALAMON Bartosz',16,1,'SALAMON',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "365,'SANTON Davide',9,1,'SANTON',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "366,'SARDO Gennaro',4,1,'SARDO',1" +
                ");";
        playerDao.updateRaw(sql);

        // SARZI is stored inactive on team 3.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "367,'SARZI Daniele',3,1,'SARZI',0" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "368,'SILVESTRE Matias',16,1,'SILVESTRE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "369,'SOUPRAYEN Samuel',20,1,'SOUPRAYEN',1" +
                ");";
        playerDao.updateRaw(sql);

        // 'SPEROTTO Nicolo''' stores SPEROTTO Nicolo', and the row is also inactive. The escaping
        // and the IsActive flag do not affect each other.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "370,'SPEROTTO Nicolo''',3,1,'SPEROTTO',0" +
                ");";
        // SPEROTTO is on team 3 with IsActive 0, next to SARZI, also inactive on team 3.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "371,'STENDARDO Guglielmo',1,1,'STENDARDO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "372,'STRINIC Ivan',13,1,'STRINIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "373,'STRUNA Aljaz',14,1,'STRUNA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "374,'SUAGHER Emanuele',1,1,'SUAGHER',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "375,'TAMBE Alassane',8,1,'TAMBE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "376,'TERRANOVA Emanuele',17,1,'TERRANOVA',1" +
                ");";
        playerDao.updateRaw(sql);

        // TERZI is stored inactive on team 14.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "377,'TERZI Claudio',14,1,'TERZI',0" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "378,'TOMOVIC Nenad',6,1,'TOMOVIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "379,'TONELLI Lorenzo',5,1,'TONELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "380,'TOROSIDIS Vasilios',15,1,'TOROSIDIS',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "381,'TROIANI Michele',4,1,'TROIANI',1" +
                ");";
        playerDao.updateRaw(sql);

        // VELAZQUEZ is another inactive defender on team 14, like TERZI.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "382,'VELAZQUEZ Julian',14,1,'VELAZQUEZ',0" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "383,'VIDIC Nemanja',9,1,'VIDIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "384,'VITIELLO Roberto',14,1,'VITIELLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "385,'VRSALJKO Sime',17,1,'VRSALJKO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "386,'WAGUE Molla',19,1,'WAGUE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "387,'WALLACE',3,1,'WALLACE',1" +
                ");";
        // WALLACE has a single name, used for both name columns.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "388,'WIDMER Silvan',19,1,'WIDMER',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "389,'WINCK Claudio',20,1,'WINCK',1" +
                ");";
        playerDao.updateRaw(sql);

        // YANGA MBIWA Mapou is both a two-word LastName, YANGA MBIWA, and an inactive row.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "390,'YANGA MBIWA Mapou',15,1,'YANGA MBIWA',0" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "391,'ZACCARDO Cristian',12,1,'ZACCARDO',1" +
                ");";
        // ZACCARDO is row 391, and the next insert uses 393. No row 392 is written.
        playerDao.updateRaw(sql);

        // ZANON takes id 393 straight after 391. As with 143, nothing in this method expects
        // consecutive ids.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "393,'ZANON Damiano',7,1,'ZANON',1" +
                ");";
        playerDao.updateRaw(sql);

        // ZAPATA Cristian, a defender on team 12, shares the LastName ZAPATA with attacker rows
        // 911 and 912.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "394,'ZAPATA Cristian',12,1,'ZAPATA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "395,'ZAPPACOSTA Davide',18,1,'ZAPPACOSTA',1" +
                ");";
        // ZAPPACOSTA, row 395, is on team 18.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "396,'ZUKANOVIC Ervin',16,1,'ZUKANOVIC',1" +
                ");";
        // ZUKANOVIC, row 396, is on team 16.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "397,'ZUNIGA Juan Camilo',13,1,'ZUNIGA',1" +
                ");";
        // ZUNIGA, row 397, ends the alphabetical run of defenders.
        playerDao.updateRaw(sql);

        // From GILBERTO, row 398, the defender names leave alphabetical order again: HELANDER,
        // SPOLLI, EL KAOUTARI and others follow. These rows are inserted in id order.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "398,'GILBERTO',6,1,'GILBERTO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "399,'HELANDER Filip',20,1,'HELANDER',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "400,'SPOLLI Nicolas',3,1,'SPOLLI',1" +
                ");";
        // The defender ids go past 399 here: row 400 is still Role 1. Ids are not grouped into
        // hundreds by role, so role must be read from the Role column, not worked out from the id.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "401,'EL KAOUTARI Abdelhamid',14,1,'EL KAOUTARI',1" +
                ");";
        // EL KAOUTARI Abdelhamid stores the two-word LastName EL KAOUTARI.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "402,'CHIRICHES Vlad',13,1,'CHIRICHES',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "403,'ASTORI Davide',6,1,'ASTORI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "404,'CECCARELLI Luca',2,1,'CECCARELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        // GARICS is stored inactive on team 2.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "405,'GARICS Gyorgy',2,1,'GARICS',0" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "406,'ZAMBELLI Marco',5,1,'ZAMBELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        // DELL''ORCO is escaped in both literals, so DisplayName DELL'ORCO Cristian and LastName
        // DELL'ORCO each hold one apostrophe in the middle of the surname.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "407,'DELL''ORCO Cristian',17,1,'DELL''ORCO',1" +
                ");";
        // DELL'ORCO is on team 17, Role 1.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "408,'KRAFHT Emil',2,1,'KRAFHT',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "409,'RUDIGER Antonio',15,1,'RUDIGER',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "410,'NEUTON Sergio Piccoli',19,1,'NEUTON',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "411,'GYOMBER Norbert',15,1,'GYOMBER',1" +
                ");";
        // GYOMBER is row 411, and the next insert is 413. No row 412 is written.
        playerDao.updateRaw(sql);

        // ALEX SANDRO is a single-name entry whose name is two capitalised words, so both columns
        // hold ALEX SANDRO.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "413,'ALEX SANDRO',10,1,'ALEX SANDRO',1" +
                ");";
        // Last defender insert, with id 413. The defender ids run from 201 to 413 with gaps at 392
        // and 412, and the next block starts at 501.
        playerDao.updateRaw(sql);

        // CENTROCAMPISTI
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "501,'ACQUAH Afriyie',18,2,'ACQUAH',1" +
                ");";
        // First row with Role 2: row 501, ACQUAH Afriyie, team 18. The numbering starts again in a
        // new hundred, clear of the highest defender id, 413.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "502,'ALLAN Marques Loureiro',13,2,'ALLAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "503,'FELIPE ANDERSON Pereira Gomes',11,2,'FELIPE ANDERSON',1" +
                ");";
        // FELIPE ANDERSON Pereira Gomes puts FELIPE ANDERSON into LastName.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "504,'ASAMOAH Kwadwo',10,2,'ASAMOAH',1" +
                ");";
        // ASAMOAH comes after FELIPE ANDERSON in id order even though the alphabet would place
        // FELIPE later. The order follows the id, which here tracks the surname ANDERSON.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "505,'BADELJ Milan',6,2,'BADELJ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "506,'BADU Emmanuel Agyemang',19,2,'BADU',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "507,'BAKIC Marko',6,2,'BAKIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "508,'BARRETO Edgar Osvaldo',16,2,'BARRETO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "509,'BASELLI Daniele',18,2,'BASELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "510,'BENALI Ahmad',14,2,'BENALI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "511,'BENASSI Marco',18,2,'BENASSI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "512,'BERTOLACCI Andrea',12,2,'BERTOLACCI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "513,'BIANCO Raffaele',3,2,'BIANCO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "514,'BIGLIA Lucas Rodrigo',11,2,'BIGLIA',1" +
                ");";
        // BIGLIA Lucas Rodrigo is on team 11.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "515,'BIONDINI Davide',17,2,'BIONDINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "516,'BIRSA Valter',4,2,'BIRSA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "517,'BOLZONI Francesco',14,2,'BOLZONI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "518,'BONAVENTURA Giacomo',12,2,'BONAVENTURA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "519,'BRIGHI Matteo',2,2,'BRIGHI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "520,'BRILLANTE Joshua',5,2,'BRILLANTE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "521,'BROH Jeremie',17,2,'BROH',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "522,'BROZOVIC Marcelo',9,2,'BROZOVIC',1" +
                ");";
        // BROZOVIC, row 522, is on team 9.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "523,'BRUGMAN Gaston',14,2,'BRUGMAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "524,'CANDREVA Antonio',11,2,'CANDREVA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "525,'CAPEZZI Leonardo',6,2,'CAPEZZI',0" +
                ");";
        // CAPEZZI is stored inactive on team 6.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "526,'CARLINI Massimiliano',7,2,'CARLINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "527,'CARMONA Carlos E.',1,2,'CARMONA',1" +
                ");";
        // CARMONA Carlos E. ends with a full stop inside the literal. Only the single quote is
        // special inside a SQL string, so the full stop needs no escaping and is stored as
        // written.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "528,'CASTRO Lucas',4,2,'CASTRO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "529,'CATALDI Danilo',11,2,'CATALDI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "530,'CHIBSAH Yussie Raman',7,2,'CHIBSAH',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "531,'CHOCHEV Ivaylo',14,2,'CHOCHEV',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "532,'CHRISTIANSEN Anders',4,2,'CHRISTIANSEN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "533,'CIGARINI Luca',1,2,'CIGARINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "534,'CORREA Joaquin',16,2,'CORREA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "535,'COSTA Tino',8,2,'COSTA',1" +
                ");";
        // COSTA Tino, row 535, is the midfield namesake of defender row 253.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "536,'CRECCO Luca',11,2,'CRECCO',0" +
                ");";
        // CRECCO is stored inactive on team 11.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "537,'CRISETIG Lorenzo',2,2,'CRISETIG',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "538,'CROCE Daniele',5,2,'CROCE',1" +
                ");";
        playerDao.updateRaw(sql);

        // D''ALESSANDRO in both literals stores D'ALESSANDRO, following the D'AMBROSIO pattern.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "539,'D''ALESSANDRO Marco',1,2,'D''ALESSANDRO',1" +
                ");";
        // D'ALESSANDRO is on team 1.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "540,'DE GUZMAN Jonathan',13,2,'DE GUZMAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "541,'DE JONG Nigel',12,2,'DE JONG',1" +
                ");";
        // DE JONG Nigel begins a run of two-word DE surnames in midfield: DE GUZMAN, DE JONG, DE
        // ROON, DE ROSSI and DE VITIS, each with the space kept in LastName.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "542,'DE ROON Marten',1,2,'DE ROON',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "543,'DE ROSSI Daniele',15,2,'DE ROSSI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "544,'DE VITIS Alessandro',16,2,'DE VITIS',0" +
                ");";
        // DE VITIS is both a two-word LastName and inactive.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "545,'DELLA ROCCA Francesco',14,2,'DELLA ROCCA',1" +
                ");";
        // DELLA ROCCA stores a two-word LastName with a longer prefix word.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "546,'DEZI Jacopo',13,2,'DEZI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "547,'DI GAUDIO Antonio',3,2,'DI GAUDIO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "548,'DIAKHATE Abdou',6,2,'DIAKHATE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "549,'DIAWARA Amadou',2,2,'DIAWARA',1" +
                ");";
        playerDao.updateRaw(sql);

        // 'DIOUSSE'' Assane' and 'DIOUSSE''' store DIOUSSE' Assane and DIOUSSE', with the
        // apostrophe at the end of the surname.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "550,'DIOUSSE'' Assane',5,2,'DIOUSSE''',1" +
                ");";
        // DIOUSSE' is on team 5.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "551,'DUNCAN Joseph Alfred',17,2,'DUNCAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "552,'EL KADDOURI Omar',13,2,'EL KADDOURI',1" +
                ");";
        // EL KADDOURI Omar stores EL KADDOURI, just as EL KAOUTARI does among the defenders.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "553,'ESTIGARRIBIA Marcelo',1,2,'ESTIGARRIBIA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "554,'EVANGELISTA Lucas',19,2,'EVANGELISTA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "555,'FARNERUD Alexander',18,2,'FARNERUD',1" +
                ");";
        playerDao.updateRaw(sql);

        // 'FAZZI Nicolo''' stores FAZZI Nicolo'. As with CHERUBIN and SPEROTTO, the apostrophe is
        // only in the DisplayName.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "556,'FAZZI Nicolo''',6,2,'FAZZI',1" +
                ");";
        // FAZZI is on team 6.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "557,'FERNANDES Bruno Miguel',19,2,'FERNANDES',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "558,'FERNANDEZ Matias',6,2,'FERNANDEZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "559,'FERNANDO Lucas Martin',16,2,'FERNANDO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "560,'FLORENZI Alessandro',15,2,'FLORENZI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "561,'FRARA Alessandro',7,2,'FRARA',1" +
                ");";
        playerDao.updateRaw(sql);

        // GAGLIARDINI is stored inactive on team 1.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "562,'GAGLIARDINI Roberto',1,2,'GAGLIARDINI',0" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "563,'GAZZI Alessandro',18,2,'GAZZI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "564,'GIORGI Luigi',1,2,'GIORGI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "565,'GNOUKOURI Assane Demoya',9,2,'GNOUKOURI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "566,'GOMEZ Alejandro',1,2,'GOMEZ',1" +
                ");";
        // GOMEZ Alejandro, row 566, is a midfielder with LastName GOMEZ. Rows 839 and 840 in the
        // attacker block also use GOMEZ, so this LastName appears three times.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "567,'GORI Mirko',7,2,'GORI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "568,'GRASSI Alberto',1,2,'GRASSI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "569,'GRECO Leandro',20,2,'GRECO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "570,'GUARIN Fredy',9,2,'GUARIN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "571,'GUCHER Robert',7,2,'GUCHER',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "572,'GUILHERME Dos Santos Torres',19,2,'GUILHERME',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "573,'HALLBERG Melker',19,2,'HALLBERG',0" +
                ");";
        // HALLBERG is stored inactive on team 19.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "574,'HALLFREDSSON Emil',20,2,'HALLFREDSSON',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "575,'HAMSIK Marek',13,2,'HAMSIK',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "576,'HERNANES',9,2,'HERNANES',1" +
                ");";
        // HERNANES has a single name, used for both name columns.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "577,'HETEMAJ Perparim',4,2,'HETEMAJ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "578,'HILJEMARK Oscar',14,2,'HILJEMARK',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "579,'HONDA Keisuke',12,2,'HONDA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "580,'INLER Gokan',13,2,'INLER',0" +
                ");";
        // INLER is stored inactive on team 13.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "581,'IONITA Artur',20,2,'IONITA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "582,'ITURRA Manuel',19,2,'ITURRA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "583,'IVAN David',16,2,'IVAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "584,'IZCO Mariano',4,2,'IZCO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "585,'JAJALO Mato',14,2,'JAJALO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "586,'JANKOVIC Bosko',20,2,'JANKOVIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "587,'JOAQUIN Sanchez Rodriguez',6,2,'JOAQUIN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "588,'JORGINHO Jorge Luiz Frello',13,2,'JORGINHO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "589,'KEITA Seydou',15,2,'KEITA',1" +
                ");";
        // KEITA Seydou, row 589, shares the LastName KEITA with KEITA Balde Diao, row 849, an
        // attacker.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "590,'KHEDIRA Sami',10,2,'KHEDIRA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "591,'KISHNA Ricardo',11,2,'KISHNA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "592,'KONDOGBIA Geoffrey',9,2,'KONDOGBIA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "593,'KONE Panagiotis',19,2,'KONE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "594,'KOVACIC Mateo',9,2,'KOVACIC',0" +
                ");";
        // KOVACIC is stored inactive on team 9.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "595,'KRSTICIC Nenad',16,2,'KRSTICIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "596,'KRUNIC Rade',5,2,'KRUNIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "597,'KUCKA Juray',8,2,'KUCKA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "598,'KURTIC Jasmin',1,2,'KURTIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "599,'LANER Simon',20,2,'LANER',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "600,'LARIBI Karim',17,2,'LARIBI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "601,'LAXALT Diego Sebastian Suzrez',8,2,'LAXALT',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "602,'LAZOVIC Darko',8,2,'LAZOVIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "603,'LAZZARI Andrea',3,2,'LAZZARI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "604,'LOLLO Lorenzo',3,2,'LOLLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "605,'DAVID LOPEZ Silva',13,2,'DAVID LOPEZ',1" +
                ");";
        // DAVID LOPEZ Silva stores the two-word LastName DAVID LOPEZ, following the DIEGO LOPEZ
        // row among the goalkeepers.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "606,'LULIC Karlo',16,2,'LULIC',1" +
                ");";
        // LULIC Karlo, row 606, and LULIC Senad, row 607, share LastName LULIC but are on teams 16
        // and 11.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "607,'LULIC Senad',11,2,'LULIC',1" +
                ");";
        // The second LULIC row comes straight after the first; the ids follow DisplayName order,
        // so Karlo comes before Senad.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "608,'MAGNANELLI Francesco',17,2,'MAGNANELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "609,'MARCHIONNI Marco',16,2,'MARCHIONNI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "610,'MARCHISIO Claudio',10,2,'MARCHISIO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "611,'MARESCA Enzo',14,2,'MARESCA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "612,'MARRONE Luca',3,2,'MARRONE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "613,'MASTOUR Hachim',12,2,'MASTOUR',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "614,'MAURI Jose''',12,2,'MAURI',1" +
                ");";
        // 'MAURI Jose''' stores MAURI Jose'. Row 697, MAURI Stefano, uses the same LastName MAURI
        // on team 11.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "615,'MBAYE Maodo Malick',4,2,'MBAYE',1" +
                ");";
        // MBAYE Maodo Malick is the midfield namesake of defender row 323.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "616,'MEDEL Gary',9,2,'MEDEL',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "617,'MERKEL Alexander',19,2,'MERKEL',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "618,'MERTENS Dries',13,2,'MERTENS',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "619,'MIGLIACCIO Giulio',1,2,'MIGLIACCIO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "620,'MISSIROLI Simone',17,2,'MISSIROLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "621,'MONTOLIVO Riccardo',12,2,'MONTOLIVO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "622,'MORALEZ Maxi',1,2,'MORALEZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "623,'MORRISON Ravel',11,2,'MORRISON',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "624,'NAINGGOLAN Radja',15,2,'NAINGGOLAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "625,'NOCERINO Antonio',12,2,'NOCERINO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "626,'OBI Joel',18,2,'OBI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "627,'OIKONOMIDIS Christopher',11,2,'OIKONOMIDIS',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "628,'ONAZI Ogenyi',11,2,'ONAZI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "629,'PADOIN Simone',10,2,'PADOIN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "630,'PAGANINI Luca',7,2,'PAGANINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "631,'PALOMBO Angelo',16,2,'PALOMBO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "632,'PAREDES Leandro',15,2,'PAREDES',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "633,'PAROLO Marco',11,2,'PAROLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "634,'PASCIUTI Lorenzo',3,2,'PASCIUTI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "635,'PASQUATO Cristian',10,2,'PASQUATO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "636,'PELLEGRINI Lorenzo',17,2,'PELLEGRINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "637,'PEREYRA Roberto Maximiliano',10,2,'PEREYRA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "638,'PEROTTI Diego',8,2,'PEROTTI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "639,'PETRICCIONE Jacopo',6,2,'PETRICCIONE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "640,'PINZI Giampiero',19,2,'PINZI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "641,'PJANIC Miralem',15,2,'PJANIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "642,'POGBA Paul',10,2,'POGBA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "643,'POLI Andrea',12,2,'POLI',1" +
                ");";
        // POLI Andrea is the midfield namesake of defender row 348.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "644,'POLITANO Matteo',17,2,'POLITANO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "645,'PORCARI Filippo',3,2,'PORCARI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "646,'PUGLIESE Mario',3,2,'PUGLIESE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "647,'QUAISON Robin',14,2,'QUAISON',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "648,'RADOVANOVIC Ivan',4,2,'RADOVANOVIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "649,'RIGONI Luca',14,2,'RIGONI',1" +
                ");";
        // RIGONI Luca, row 649, and RIGONI Nicola, row 650, share LastName RIGONI, on teams 14 and
        // 4.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "650,'RIGONI Nicola',4,2,'RIGONI',1" +
                ");";
        // The second RIGONI row follows straight after the first, in given-name order.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "651,'RINCON Tomas',8,2,'RINCON',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "652,'RIZZO Luca',2,2,'RIZZO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "653,'ROMULO',20,2,'ROMULO',1" +
                ");";
        // ROMULO has a single name, used for both name columns.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "654,'RONALDO',5,2,'RONALDO',1" +
                ");";
        // RONALDO has a single name, used for both name columns.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "655,'ROSSI Fausto',10,2,'ROSSI',1" +
                ");";
        // ROSSI Fausto, row 655, shares LastName ROSSI with ROSSI Giuseppe, row 894, an attacker.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "656,'SABBIONE Alessio',3,2,'SABBIONE',0" +
                ");";
        // SABBIONE is stored inactive on team 3.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "657,'SALA Jacopo',20,2,'SALA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "658,'SAMMARCO Paolo',7,2,'SAMMARCO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "659,'SAPONARA Riccardo',5,2,'SAPONARA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "660,'SHAQIRI Xherdan',9,2,'SHAQIRI',0" +
                ");";
        // SHAQIRI is stored inactive on team 9.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "661,'SIGNORELLI Franco',5,2,'SIGNORELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "662,'SODDIMO Danilo',7,2,'SODDIMO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "663,'SORIANO Roberto',16,2,'SORIANO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "664,'STEVANOVIC Alen',18,2,'STEVANOVIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "665,'STROOTMAN Kevin',15,2,'STROOTMAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "666,'STURARO Stefano',10,2,'STURARO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "667,'SUAREZ Mario',6,2,'SUAREZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "668,'SUSO',12,2,'SUSO',1" +
                ");";
        // SUSO has a single name, used for both name columns.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "669,'TACHTSIDIS Panagiotis',8,2,'TACHTSIDIS',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "670,'UCAN Salih',15,2,'UCAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "671,'VAJUSHI Armando',4,2,'VAJUSHI',0" +
                ");";
        // VAJUSHI is stored inactive on team 4.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "672,'VALDIFIORI Mirko',13,2,'VALDIFIORI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "673,'BORJA VALERO Iglesias',6,2,'BORJA VALERO',1" +
                ");";
        // BORJA VALERO Iglesias is row 673, with LastName BORJA VALERO, and the next insert is
        // 675. No row 674 is written.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "675,'VECINO Matias',6,2,'VECINO',1" +
                ");";
        // VECINO takes id 675 straight after 673.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "676,'VERDI Simone',12,2,'VERDI',0" +
                ");";
        // VERDI is stored inactive on team 12.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "677,'VERRE Valerio',19,2,'VERRE',0" +
                ");";
        // VERRE is stored inactive on team 19.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "678,'VIVES Giuseppe',18,2,'VIVES',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "679,'VIVIANI Federico',20,2,'VIVIANI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "680,'WSZOLEK Pawel',16,2,'WSZOLEK',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "681,'ZACCAGNI Mattia',20,2,'ZACCAGNI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "682,'ZIELINSKI Piotor',5,2,'ZIELINSKI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "683,'ZUCULINI Franco',2,2,'ZUCULINI',1" +
                ");";
        // ZUCULINI, row 683, ends the alphabetical run of midfielders.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "684,'BRIENZA Franco',2,2,'BRIENZA',1" +
                ");";
        // From BRIENZA, row 684, the midfield names leave alphabetical order, as they did after
        // the goalkeeper and defender runs. The rows are inserted in id order.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "685,'MARTINHO Raphael',3,2,'MARTINHO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "686,'FEDELE Matteo',3,2,'FEDELE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "687,'NTCHAM Olivier',8,2,'NTCHAM',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "688,'MILINKOVIC-SAVIC Sergej',11,2,'MILINKOVIC-SAVIC',1" +
                ");";
        // MILINKOVIC-SAVIC has a hyphen in both name columns. Hyphens need no escaping inside a
        // SQL string literal.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "689,'PULGAR Erick',2,2,'PULGAR',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "690,'PEPE Simone',4,2,'PEPE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "691,'MAIELLO Raffaele',5,2,'MAIELLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "692,'SCHELOTTO Matias Ezquiel',9,2,'SCHELOTTO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "693,'CAPEL Diego',8,2,'CAPEL',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "694,'MARQUINHO',19,2,'MARQUINHO',1" +
                ");";
        // MARQUINHO has a single name, used for both name columns.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "695,'INIGUEZ Gaspar',3,2,'INIGUEZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "696,'FALCO Filippo',2,2,'FALCO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "697,'MAURI Stefano',11,2,'MAURI',1" +
                ");";
        // MAURI Stefano is the second row with LastName MAURI, after row 614.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "698,'NTOW Isaac',4,2,'NTOW',0" +
                ");";
        // NTOW is stored inactive on team 4.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "699,'CRIMI Mauro',2,2,'CRIMI',1" +
                ");";
        // Last midfield insert, with id 699. The attacker block starts at 801, so no id between
        // 700 and 800 is written.
        playerDao.updateRaw(sql);

        // ATTACCANTI
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "801,'ACQUAFRESCA Robert',2,3,'ACQUAFRESCA',1" +
                ");";
        // First row with Role 3: row 801, ACQUAFRESCA Robert, team 2. The six-column statement
        // shape stays the same through to the end of the method.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "802,'AGUIRRE Rodrigo Sebastian Soto',19,3,'AGUIRRE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "803,'AMAURI Carvalho De Oliveira',18,3,'AMAURI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "804,'BABACAR Khouma',6,3,'BABACAR',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "805,'BACCA Carlos',12,3,'BACCA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "806,'BELOTTI Andrea',18,3,'BELOTTI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "807,'BENTIVEGNA Accursio',14,3,'BENTIVEGNA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "808,'BERARDI Domenico',17,3,'BERARDI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "809,'BERNARDESCHI Federico',6,3,'BERNARDESCHI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "810,'BIABIANY Jonathan',9,3,'BIABIANY',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "811,'BIANCHI Rolando',2,3,'BIANCHI',0" +
                ");";
        // BIANCHI is stored inactive on team 2.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "812,'BOAKYE Richmond Yiadom',1,3,'BOAKYE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "813,'BONAZZOLI Federico',16,3,'BONAZZOLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "814,'CACIA Daniele',2,3,'CACIA',1" +
                ");";
        playerDao.updateRaw(sql);

        // 'CALLEJON Jose'' Maria Bueno' stores CALLEJON Jose' Maria Bueno. The LastName CALLEJON
        // needs no escaping.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "815,'CALLEJON Jose'' Maria Bueno',13,3,'CALLEJON',1" +
                ");";
        // CALLEJON is row 815, and the next insert is 817. No row 816 is written.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "817,'CASSINI Matheus',14,3,'CASSINI',1" +
                ");";
        // CASSINI takes id 817 straight after 815.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "818,'CERCI Alessio',12,3,'CERCI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "819,'CIOFANI Daniel',7,3,'CIOFANI',1" +
                ");";
        // CIOFANI Daniel is the attacker namesake of defender row 248.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "820,'COMAN Kingsley',10,3,'COMAN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "821,'DENIS German',1,3,'DENIS',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "822,'DESTRO Mattia',2,3,'DESTRO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "823,'DI NATALE Antonio',19,3,'DI NATALE',1" +
                ");";
        // DI NATALE Antonio stores the two-word LastName DI NATALE.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "824,'DIONISI Federico',7,3,'DIONISI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "825,'DJORDJEVIC Filip',11,3,'DJORDJEVIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "826,'DOUMBIA Seydou',15,3,'DOUMBIA',0" +
                ");";
        // DOUMBIA is stored inactive on team 15.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "827,'DYBALA Paulo',10,3,'DYBALA',1" +
                ");";
        playerDao.updateRaw(sql);

        // EDER Citadin martins keeps its lower-case martins. The text goes to the database exactly
        // as written, with no case change.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "828,'EDER Citadin martins',16,3,'EDER',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "829,'FALCINELLI Diego',17,3,'FALCINELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "830,'FARES Mohamed',20,3,'FARES',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "831,'FLOCCARI Sergio',17,3,'FLOCCARI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "832,'FLORO FLORES Antonio',17,3,'FLORO FLORES',1" +
                ");";
        // FLORO FLORES Antonio stores the two-word LastName FLORO FLORES.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "833,'GABBIADINI Manolo',13,3,'GABBIADINI',1" +
                ");";
        playerDao.updateRaw(sql);

        // 'GAKPE'' Serge' and 'GAKPE''' store GAKPE' Serge and GAKPE', with the
        // trailing-apostrophe surname pattern used for DAPRELA, DRAME and DIOUSSE.
        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "834,'GAKPE'' Serge',8,3,'GAKPE''',1" +
                ");";
        // GAKPE' is on team 8.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "835,'GEIJO Alexandre',19,3,'GEIJO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "836,'GERVINHO',15,3,'GERVINHO',1" +
                ");";
        // GERVINHO has a single name, used for both name columns.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "837,'GHIGLIONE Paolo',8,3,'GHIGLIONE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "838,'GLIOZZI Ettore',17,3,'GLIOZZI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "839,'GOMEZ Juan Ignacio Taleb',20,3,'GOMEZ',1" +
                ");";
        // GOMEZ Juan Ignacio Taleb, row 839, is active on team 20.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "840,'GOMEZ Mario Garcia',6,3,'GOMEZ',0" +
                ");";
        // GOMEZ Mario Garcia, row 840, is inactive on team 6. This is the third GOMEZ LastName in
        // the file, after midfield row 566.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "841,'HIGUAIN Gonzalo Gerardo',13,3,'HIGUAIN',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "842,'IAGO Falque',15,3,'IAGO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "843,'IBARBO Victor',15,3,'IBARBO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "844,'ICARDI Mauro Emanuel',9,3,'ICARDI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "845,'ILICIC Josip',6,3,'ILICIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "846,'INGLESE Roberto',4,3,'INGLESE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "847,'INSIGNE Lorenzo',13,3,'INSIGNE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "848,'ITURBE Juan',15,3,'ITURBE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "849,'KEITA Balde Diao',11,3,'KEITA',1" +
                ");";
        // KEITA Balde Diao is the attacker namesake of midfield row 589.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "850,'KLOSE Miroslav',11,3,'KLOSE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "851,'LA GUMINA Antonino',14,3,'LA GUMINA',1" +
                ");";
        // LA GUMINA Antonino stores the two-word LastName LA GUMINA.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "852,'LASAGNA Kevin',3,3,'LASAGNA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "853,'LJAJIC Adem',15,3,'LJAJIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "854,'LLORENTE Fernando Torres',10,3,'LLORENTE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "855,'LOI Antonio',3,3,'LOI',0" +
                ");";
        // LOI is stored inactive on team 3.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "856,'MAXI LOPEZ Gaston',18,3,'MAXI LOPEZ',1" +
                ");";
        // MAXI LOPEZ Gaston stores LastName MAXI LOPEZ.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "857,'NICO LOPEZ',19,3,'NICO LOPEZ',0" +
                ");";
        // NICO LOPEZ has no normal-case part, so both name columns hold NICO LOPEZ, and the row is
        // inactive.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "858,'LUIZ ADRIANO',12,3,'LUIZ',1" +
                ");";
        // LUIZ ADRIANO is written entirely in capitals, yet LastName holds only LUIZ. So LastName
        // does not always equal the whole capitalised part of the DisplayName; each row's value is
        // whatever its literal says.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "859,'LUPOLI Arturo',7,3,'LUPOLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "860,'MACCARONE Massimo',5,3,'MACCARONE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "861,'MANCOSU Matteo',2,3,'MANCOSU',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "862,'MANDZUKIC Mario',10,3,'MANDZUKIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "863,'MARILUNGO Guido',1,3,'MARILUNGO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "864,'MARTINEZ Josef Alexander',18,3,'MARTINEZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "865,'MATOS',3,3,'MATOS',1" +
                ");";
        // MATOS has a single name, used for both name columns.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "866,'MATRI Alessandro',12,3,'MATRI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "867,'MBAKOGU Jerry',3,3,'MBAKOGU',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "868,'MCHEDLIDZE Levan',5,3,'MCHEDLIDZE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "869,'MEGGIORINI Riccardo',4,3,'MEGGIORINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "870,'MENEZ Jeremy',12,3,'MENEZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "871,'MONACHELLO Gaetano',1,3,'MONACHELLO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "872,'MORATA Alvaro Martin Borja',10,3,'MORATA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "873,'MORRA Claudio',18,3,'MORRA',0" +
                ");";
        // MORRA is stored inactive on team 18.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "874,'MPOKU Paul Jose',4,3,'MPOKU',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "875,'MURIEL Luis Fernando',16,3,'MURIEL',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "876,'NIANG M''baye',12,3,'NIANG',1" +
                ");";
        // 'NIANG M''baye' stores NIANG M'baye, with the apostrophe inside the given name. The
        // LastName NIANG has none.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "877,'OKAKA Stefano Chuka',16,3,'OKAKA',0" +
                ");";
        // OKAKA is stored inactive on team 16.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "878,'PALACIO Rodrigo',9,3,'PALACIO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "879,'PALMIERI Federico',3,3,'PALMIERI',0" +
                ");";
        // PALMIERI is stored inactive on team 3.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "880,'PALOSCHI Alberto',4,3,'PALOSCHI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "881,'PANDEV Goran',8,3,'PANDEV',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "882,'PANICO Giuseppe',8,3,'PANICO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "883,'PAVOLETTI Leonardo',8,3,'PAVOLETTI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "884,'PAZZINI Giampaolo',20,3,'PAZZINI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "885,'PELLISSIER Sergio',4,3,'PELLISSIER',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "886,'PEREA Brayan Andres Vargas',11,3,'PEREA',0" +
                ");";
        // PEREA is stored inactive on team 11.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "887,'PERICA Stipe',19,3,'PERICA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "888,'PINILLA Mauricio',1,3,'PINILLA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "889,'PIU Alessandro',5,3,'PIU',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "890,'PUCCIARELLI Manuel',5,3,'PUCCIARELLI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "891,'PUSCAS George',9,3,'PUSCAS',0" +
                ");";
        // PUSCAS is stored inactive on team 9.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "892,'QUAGLIARELLA Fabio',18,3,'QUAGLIARELLA',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "893,'REBIC Ante',6,3,'REBIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "894,'ROSSI Giuseppe',6,3,'ROSSI',1" +
                ");";
        // ROSSI Giuseppe is the attacker namesake of midfield row 655.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "895,'SANABRIA Antonio',15,3,'SANABRIA',0" +
                ");";
        // SANABRIA is stored inactive on team 15.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "896,'SANSONE Nicola',17,3,'SANSONE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "897,'SERENI Marcello',17,3,'SERENI',0" +
                ");";
        // SERENI is stored inactive on team 17.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "898,'SILIGARDI Luca',20,3,'SILIGARDI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "899,'SOWE Ali',4,3,'SOWE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "900,'STOIAN Adrian',4,3,'STOIAN',0" +
                ");";
        // STOIAN is stored inactive on team 4.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "901,'THEREAU Cyril',19,3,'THEREAU',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "902,'TONI Luca',20,3,'TONI',1" +
                ");";
        // TONI is row 902, and the next insert is 904. No row 903 is written.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "904,'TOTTI Francesco',15,3,'TOTTI',1" +
                ");";
        // TOTTI takes id 904 straight after 902.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "905,'TRAJKOVSKI Aleksandar',14,3,'TRAJKOVSKI',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "906,'VARGAS Eduardo Jesus Rojas',13,3,'VARGAS',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "907,'VAZQUEZ Franco Damian',14,3,'VAZQUEZ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "908,'VERDE Daniele',7,3,'VERDE',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "909,'WILCZEK Kamil',3,3,'WILCZEK',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "910,'YAMGA Arthur',4,3,'YAMGA',0" +
                ");";
        // YAMGA is stored inactive on team 4.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "911,'ZAPATA Alexis',19,3,'ZAPATA',0" +
                ");";
        // ZAPATA Alexis, row 911, is inactive on team 19.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "912,'ZAPATA Duvan',19,3,'ZAPATA',1" +
                ");";
        // ZAPATA Duvan, row 912, is active on the same team, 19, as ZAPATA Alexis. With the same
        // LastName, team and Role, only PlayerId, given name and IsActive tell the two rows apart.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "913,'ZAZA Simone',10,3,'ZAZA',1" +
                ");";
        // ZAZA, row 913, ends the alphabetical run of attackers.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "914,'JOVETIC Stevan',9,3,'JOVETIC',1" +
                ");";
        // From JOVETIC, row 914, the attacker names leave alphabetical order, following the same
        // pattern as the end of the other three blocks.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "915,'SALAH Mohamed',15,3,'SALAH',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "916,'DEFREL Gregoire',17,3,'DEFREL',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "917,'LONGO Samuele',7,3,'LONGO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "918,'DZEKO Edin',15,3,'DZEKO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "919,'PAPONI Daniele',2,3,'PAPONI',0" +
                ");";
        // PAPONI is stored inactive on team 2.
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "920,'CASSANO Antonio',16,3,'CASSANO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "921,'MANAJ Rey',9,3,'MANAJ',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "922,'ONETO Edoardo',16,3,'ONETO',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "923,'KALINIC Nikola',6,3,'KALINIC',1" +
                ");";
        playerDao.updateRaw(sql);

        sql = "INSERT INTO `PlayersWS` (PlayerId, DisplayName, TeamWSId, Role, LastName, IsActive) VALUES (" +
                "924,'DJURDJEVIC Uros',14,3,'DJURDJEVIC',1" +
                ");";
        // Last insert in the method: row 924, DJURDJEVIC Uros, team 14, Role 3. Reaching the
        // return below means every earlier updateRaw call completed without throwing.
        playerDao.updateRaw(sql);

        // The Void result carries no data: null is the only value of type Void, so this return
        // just signals to call() and its caller that every row was sent.
        return null;
    }
}
